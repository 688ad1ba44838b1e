/*
 * Draws one row's piece of a vertical timeline: a line through the row and a marker icon on it.
 * The row calls updateLine with its index, the list size and its state. That call picks a first,
 * middle or last segment type, stores the flags and requests a redraw. onDraw takes the horizontal
 * centre and the top and bottom from view, and the heights from alignView, then draws the line
 * pieces and calls drawBitmap. The icon drawBitmap picks depends on the paint colour onDraw leaves
 * behind. Both views must be non-null when drawing happens, because they are dereferenced with !!.
 */
package com.mirenix.driver.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.content.res.ResourcesCompat
import com.mirenix.driver.R

class ListLineView(context: Context, view: View, alignView: View, isCollection: Boolean, secondaryColor: Int) : View(context) {

    val TAG: String by lazy { ListLineView::class.java.simpleName }

    /**
     * Values stored in type by updateLine and compared in onDraw to choose which line pieces to
     * draw.
     */
    val FIRST_POS = 0
    val MIDDLE_POS = 1
    val LAST_POS = 2

    var colour: Int = 0
    var type: Int = 0
    var position: Int = 0
    var paint = Paint()
    var view: View? = view
    var alignView: View? = alignView
    var isCompleted = false
    /**
     * Collection rows swap where secondaryColor is used, between the downward and upward line
     * pieces, and can get the green circle icon.
     */
    var isCollection = isCollection
    var secondaryColor = secondaryColor
    var isNotification = false
    var hasError = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = colour
        paint.strokeWidth = 6f

        // Worked example with alignView height 120 and paddingTop 20: colTopY is 100, midY and
        // bottomY are 60, and notificationY is 70.
        val centreX = view!!.width.div(2.0f)
        val colTopY = alignView!!.height.minus(alignView!!.height.div(6.0f))
        var midY = alignView!!.height.minus(alignView!!.height.div(2.0f))
        val bottomY = alignView!!.height.minus(alignView!!.height.div(2.0f))
        val notificationY = bottomY.plus(alignView!!.paddingTop.toFloat().div(2))
        val topY = view!!.top.toFloat()
        val adminBottomY = view!!.bottom.toFloat()

        // Completed rows keep the marker at half the row height, other rows move it down to five
        // sixths, and notification rows override both with notificationY.
        if(isCompleted) {
            paint.color = Color.BLACK
        } else {
            paint.color = ResourcesCompat.getColor(resources, R.color.black, null)
            midY = colTopY
        }

        if (isNotification) {
            paint.color = ResourcesCompat.getColor(resources, R.color.white, null)
            midY = notificationY
        }

        // If first position
        if (type == FIRST_POS) {
            if(!isNotification) {
                // The colour left in paint after this branch is passed to drawBitmap, so it also
                // decides which tick or circle icon is shown.
                paint.color = if (isCollection) {
                    ResourcesCompat.getColor(resources, R.color.black, null)
                } else {
                    secondaryColor
                }
                canvas?.drawLine(centreX, midY, centreX, adminBottomY, paint)
                if (!isCompleted) {
                    paint.color = ResourcesCompat.getColor(resources, R.color.black, null)
                    canvas?.drawLine(centreX, midY, centreX, adminBottomY, paint)
                    paint.color = if (!isCollection) {
                        ResourcesCompat.getColor(resources, R.color.black, null)
                    } else {
                        secondaryColor
                    }
                    // line up starts 12px below the dot
                    canvas?.drawLine(centreX, midY + 12, centreX, topY, paint)
                }

                drawBitmap(centreX, midY, canvas, paint.color)
            } else {
                // position line and icon
                drawBitmap(centreX,  midY - 12, canvas, paint.color)
                // draw line down
                canvas?.drawLine(centreX, midY, centreX, adminBottomY, paint)
            }
        } else if (type == MIDDLE_POS) {

            if(!isNotification) {
                // top part of line - paint for first position differently
                if (position == 0) {
                    // This branch is taken only when position is 0 while type is MIDDLE_POS.
                    paint.color = if (!isCollection) {
                        ResourcesCompat.getColor(resources, R.color.black, null)
                    } else {
                        secondaryColor
                    }
                    canvas?.drawLine(centreX, midY, centreX, topY, paint)
                } else {
                    paint.color = ResourcesCompat.getColor(resources, R.color.black, null)
                    canvas?.drawLine(centreX, midY, centreX, topY, paint)
                }

                //bottom of line
                paint.color = ResourcesCompat.getColor(resources, R.color.black, null)
                canvas?.drawLine(centreX, midY, centreX, adminBottomY, paint)
                // dot
                drawBitmap(centreX, midY, canvas, paint.color)
            } else {
                // position line and icon
                drawBitmap(centreX,  midY - 12, canvas, paint.color)
                // draw line up
                canvas?.drawLine(centreX, midY, centreX, topY, paint)
                // draw line down
                canvas?.drawLine(centreX, midY, centreX, adminBottomY, paint)
            }

        } else if (type == LAST_POS) {

            // Draws with whatever colour the earlier completed, notification and collection checks
            // left in paint.
            if(!isNotification) {
                // draw line up
                canvas?.drawLine(centreX, midY + 12, centreX, topY, paint)

                // draw icon at same place as middle line
                drawBitmap(centreX, midY, canvas, paint.color)
            } else {
                // draw line up
                canvas?.drawLine(centreX, midY, centreX, topY, paint)
                // draw icon at same place as middle line
                drawBitmap(centreX, midY - 12, canvas, paint.color)
            }
        }
    }

    /**
     * Records the row state and asks for a redraw, so onDraw always runs with the latest flags.
     */
    fun updateLine(pos: Int, isCompleted: Boolean, hasError: Boolean, listSize: Int, isNotification: Boolean) {
        this.isCompleted = isCompleted
        this.hasError = hasError
        this.isNotification = isNotification

        position = pos

        // With listSize 3, pos 0, 1 and 2 give FIRST, MIDDLE and LAST. A single-row list gives
        // FIRST because pos 0 is checked first. A pos outside 0 until listSize keeps the previous
        // type.
        if (pos == 0)
            type = FIRST_POS
        else if (pos > 0 && pos < listSize - 1)
            type = MIDDLE_POS
        else if (pos == listSize - 1)
            type = LAST_POS

        invalidate()
    }

    /**
     * Icon priority runs in this order: a notification always gets the small manual circle, then
     * an error gets the red icon, then a completed row gets a tick. The tick is blue only when
     * colour equals colorPrimary. Otherwise a collection row whose colour is not colorPrimary gets
     * the green circle, and every other row gets the black circle.
     */
    private fun drawBitmap(x: Float, y: Float, canvas: Canvas?, colour: Int) {

        var drawableRes: Int = R.drawable.ic_black_circle_24dp

        if(hasError) {
            drawableRes = R.drawable.ic_error_red_24dp
        } else if(isCompleted) {
            drawableRes = if (colour == ResourcesCompat.getColor(resources, R.color.colorPrimary, null)) {
                R.drawable.timeline_tick_blue
            } else {
                R.drawable.timeline_tick_black
            }
        } else if(colour != ResourcesCompat.getColor(resources, R.color.colorPrimary, null) && isCollection) {
            drawableRes = R.drawable.ic_green_circle_24dp
        }

        if(isNotification) {
            drawableRes = R.drawable.ic_manual_circle_small
        }

        val bitmap = getBitmapFromVectorDrawable(context, drawableRes)

        if (canvas != null) {
           // The bitmap is centred horizontally on x. A completed icon is also centred on y, while
           // other icons hang with their top edge at y.
           canvas.drawBitmap(bitmap,
               x - (bitmap.width / 2.0f),
               if (isCompleted) y - (bitmap.height / 2.0f)
               else y,
               paint)
        }
    }

    /**
     * Rasterises the drawable at its intrinsic size into a new ARGB bitmap. A fresh bitmap is
     * allocated on each call, so on every draw.
     */
    private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        val drawable = AppCompatDrawableManager.get().getDrawable(context, drawableId)
        val bitmap = Bitmap.createBitmap(drawable!!.intrinsicWidth,
            drawable!!.intrinsicHeight,
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable!!.setBounds(0, 0, canvas.width, canvas.height)
        drawable!!.draw(canvas)

        return bitmap
    }
}
