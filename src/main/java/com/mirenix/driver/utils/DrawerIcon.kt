/*
 * Renders a text string as a drawable layer, centered horizontally and placed near the bottom of
 * its bounds. createIcon takes the layer with id text from a LayerDrawable, reuses it if it is
 * already a DrawerIcon or makes a new one, sets the text, and puts it back.
 */
package com.mirenix.driver.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import com.mirenix.driver.R

class DrawerIcon private constructor() : Drawable() {

    private val mTextPaint = Paint(Paint.FAKE_BOLD_TEXT_FLAG).apply {
        color = Color.GRAY
    }

    private var firstCharacter: String? = null

    private fun setText(character: String) {
        firstCharacter = character
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Text size follows the bounds: a layer 60 pixels tall gets text 40 pixels high.
        mTextPaint.textSize = b.height().toFloat() - 20f
        mTextPaint.textAlign = Paint.Align.CENTER
        // setText must run before the first draw, because a null string throws here.
        canvas.drawText(firstCharacter!!, b.width() / 2f, b.bottom - 12f, mTextPaint)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    companion object {
        fun createIcon(
            icon: LayerDrawable,
            character: String
        ): LayerDrawable {
            // Reuse the text layer if it is already a DrawerIcon
            val itemDrawable = icon.findDrawableByLayerId(
                R.id.text
            ) as? DrawerIcon ?: DrawerIcon()
            itemDrawable.setText(character)

            icon.mutate()
            icon.setDrawableByLayerId(R.id.text, itemDrawable)
            return icon
        }
    }
}
