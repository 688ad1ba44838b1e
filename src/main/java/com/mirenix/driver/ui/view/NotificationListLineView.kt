/*
 * Draws one row's piece of a vertical timeline: a 6-pixel line through a marker icon, centred
 * across the width of view and placed vertically against alignView. updateLine stores the row's
 * index, completion and notification flags, sorts the row into first, middle or last, and calls
 * invalidate so onDraw repaints. onDraw picks line colours from those flags and isCollection. It
 * draws segments up to view's top and down to its bottom, then passes the current paint colour to
 * drawBitmap, which chooses and rasterises the marker drawable. All drawing goes through the one
 * shared paint field.
 */
package com.mirenix.driver.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.content.res.ResourcesCompat

import com.mirenix.driver.R

class NotificationListLineView constructor(
    context: Context,
    view: View,
    alignView: View,
    var isCollection: Boolean
) : View(context) {

    val TAG by lazy { NotificationListLineView::class.java.simpleName }

    /**
     * onDraw reads view and alignView through !!, so both must be non-null whenever this view can
     * draw. view supplies the line's x centre and its top and bottom ends.
     */
    var view: View? = view
    var alignView: View? = alignView

    /**
     * updateLine sets these flags together with position and type, and onDraw and drawBitmap read
     * them on the next draw.
     */
    var isCompleted: Boolean = false
    var isNotification: Boolean = false
    var position: Int = 0
    var colour: Int = 0
    var type: Int = 0

    /**
     * updateLine stores one of these values in type, and onDraw compares against them to choose
     * which segments to draw.
     */
    val FIRST_POS = 0
    val MIDDLE_POS = 1
    val LAST_POS = 2

    /**
     * One Paint is reused for every line and bitmap, and its colour is reassigned before each
     * segment, so the order of assignments and drawLine calls decides each segment's colour.
     */
    var paint: Paint

    init {
        paint = Paint()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = colour
        paint.strokeWidth = 6f

        val x = view!!.width / 2f
        // As a Float this is half the align view's height, for example 40 for a height of 80.
        var centerY = alignView!!.height - alignView!!.height / 2f
        // Centre of the align view, shifted down by half its top padding
        var y = alignView!!.paddingTop.toFloat() / 2 + (alignView!!.height - alignView!!.height / 2f)
        var topY = view!!.top.toFloat()
        var bottomY = view!!.bottom.toFloat()

        // Completed rows keep the unpadded centerY, and other rows take the padded y. With a
        // height of 80 and paddingTop of 16, centerY stays 40 when completed and becomes 48
        // otherwise.
        if (isCompleted) {
            paint.color = Color.BLACK

        } else {
            paint.color = ResourcesCompat.getColor(
                this@NotificationListLineView.resources,
                R.color.black,
                null
            )
            centerY = y
        }

        // Rows that are not notifications are painted white and keep the padded y. Notifications
        // take centerY, so a completed notification anchors at 40 rather than 48 in the example
        // above.
        if (!isNotification) {
            paint.color = ResourcesCompat.getColor(
                this@NotificationListLineView.resources,
                R.color.white,
                null
            )
        } else {
            y = centerY
        }

        if (type == FIRST_POS) {
            if (isNotification) {
                paint.color =
                    if (isCollection) {
                        ResourcesCompat.getColor(
                            this@NotificationListLineView.resources,
                            R.color.black,
                            null
                        )

                    } else {
                        ResourcesCompat.getColor(
                            this@NotificationListLineView.resources,
                            R.color.picup_green,
                            null
                        )

                    }

                // A first notification row draws its lower half first, black for a collection and
                // green otherwise, then its upper half in the opposite colour.
                canvas?.drawLine(x, y, x, bottomY, paint)
                if (position == 0) {

                    paint.color =
                        if (!isCollection) {
                            ResourcesCompat.getColor(
                                this@NotificationListLineView.resources,
                                R.color.black,
                                null
                            )

                        } else {
                            ResourcesCompat.getColor(
                                this@NotificationListLineView.resources,
                                R.color.picup_green,
                                null
                            )

                        }

                    canvas?.drawLine(x, y, x, topY, paint)
                } else {
                    paint.color = ResourcesCompat.getColor(
                        this@NotificationListLineView.resources,
                        R.color.black,
                        null
                    )

                    canvas?.drawLine(x, y, x, topY, paint)
                }
                // For an unfinished row the lower half is redrawn black over the earlier segment,
                // and the upper half is redrawn starting 12 pixels below y.
                if (!isCompleted) {
                    paint.color = ResourcesCompat.getColor(
                        this@NotificationListLineView.resources,
                        R.color.black,
                        null
                    )

                    canvas?.drawLine(x, y, x, bottomY, paint)

                    paint.color =
                        if (!isCollection) {
                            ResourcesCompat.getColor(
                                this@NotificationListLineView.resources,
                                R.color.black,
                                null
                            )

                        } else {
                            ResourcesCompat.getColor(
                                this@NotificationListLineView.resources,
                                R.color.picup_green,
                                null
                            )

                        }

                    canvas?.drawLine(x, y + 12, x, topY, paint)
                }
                // The marker is raised 12 pixels. It takes the colour the paint was last given,
                // which drawBitmap compares with colorPrimary.
                drawBitmap(x, y - 12, canvas, paint.color)
            } else {
                // A non-notification first row draws the marker and only the downward segment,
                // both in white.
                drawBitmap(x, y - 12, canvas, paint.color)
                canvas?.drawLine(x, y, x, bottomY, paint)
            }
        } else if (type == MIDDLE_POS) {
            // A middle notification row joins both neighbours. The upper segment follows the same
            // collection rule as the first row, the lower one is always black, and the marker is
            // drawn last at y, on top of both lines.
            if (isNotification) {
                if (position == 0) {
                    paint.color =
                        if (!isCollection) {
                            ResourcesCompat.getColor(
                                this@NotificationListLineView.resources,
                                R.color.black,
                                null
                            )

                        } else {
                            ResourcesCompat.getColor(
                                this@NotificationListLineView.resources,
                                R.color.picup_green,
                                null
                            )

                        }

                    canvas?.drawLine(x, y, x, topY, paint)
                } else {
                    paint.color = ResourcesCompat.getColor(
                        this@NotificationListLineView.resources,
                        R.color.black,
                        null
                    )

                    canvas?.drawLine(x, y, x, topY, paint)
                }
                paint.color = ResourcesCompat.getColor(
                    this@NotificationListLineView.resources,
                    R.color.black,
                    null
                )

                canvas?.drawLine(x, y, x, bottomY, paint)
                drawBitmap(x, y, canvas, paint.color)
            } else {
                drawBitmap(x, y - 12, canvas, paint.color)
                canvas?.drawLine(x, y, x, topY, paint)
                canvas?.drawLine(x, y, x, bottomY, paint)
            }
        } else if (type == LAST_POS) {
            // The last row draws only upward. For a notification the segment starts 12 pixels
            // below y, and the marker is anchored at y itself.
            if (isNotification) {
                canvas?.drawLine(x, y + 12, x, topY, paint)
                drawBitmap(x, y, canvas, paint.color)
            } else {
                canvas?.drawLine(x, y, x, topY, paint)
                drawBitmap(x, y - 12, canvas, paint.color)
            }
        }
    }

    /**
     * Sorts pos against listSize: with listSize 3, pos 0 is first, 1 is middle and 2 is last. The
     * pos == 0 test comes first, so a single-row list is drawn as first. A negative pos, or one at
     * or past listSize, matches no branch and leaves type at its previous value. invalidate then
     * schedules onDraw.
     */
    fun updateLine(
        pos: Int,
        isCompleted: Boolean,
        listSize: Int,
        isNotification: Boolean
    ) {
        this.isCompleted = isCompleted
        this.isNotification = isNotification

        position = pos
        if (pos == 0) {
            type = FIRST_POS
        } else if (pos > 0 && pos < listSize - 1) {
            type = MIDDLE_POS
        } else if (pos == listSize - 1) {
            type = LAST_POS
        }
        invalidate()
    }

    /**
     * Completed rows get a tick, blue only when color equals the colorPrimary resource. Other rows
     * get a black circle when color equals colorPrimary or the row is not a collection, and a
     * green circle otherwise. Any non-notification row uses the small manual circle instead. The
     * bitmap is centred on xPos, and on yPos only when completed; otherwise its top edge sits at
     * yPos.
     */
    private fun drawBitmap(xPos: Float, yPos: Float, canvas: Canvas?, color: Int) {
        val drawableId: Int
        if (isCompleted) {
            drawableId =
                if (color == ResourcesCompat.getColor(this.resources, R.color.colorPrimary, null)) {
                    R.drawable.timeline_tick_blue
                } else {
                    R.drawable.timeline_tick_black
                }
        } else if (color == ResourcesCompat.getColor(
                this.resources,
                R.color.colorPrimary,
                null
            ) || !isCollection
        ) {
            drawableId = R.drawable.ic_black_circle_24dp
        } else {
            drawableId = R.drawable.ic_green_circle_24dp
        }
        var i = drawableId
        if (!isNotification) i = R.drawable.ic_manual_circle_small

        // A new bitmap is rasterised on every call, so each onDraw allocates one per marker drawn.
        val bitmap = getBitmapFromVectorDrawable(context, i)
        canvas?.drawBitmap(
            bitmap,
            xPos - bitmap.width / 2f,
            if (isCompleted) {
                yPos - bitmap.height / 2f
            } else
                yPos,
            paint
        )
    }

    /**
     * Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap. setBounds spans the
     * whole bitmap, so the drawable fills it exactly.
     */
    private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        val drawable: Drawable = AppCompatDrawableManager.get().getDrawable(context, drawableId)
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
