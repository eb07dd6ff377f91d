/*
 * Draws a text string, such as an icon font glyph, with a CustomFontPaint. The Builder fixes
 * typeface, colour and a dp size, converts the size to pixels, and sets square bounds of that
 * size. draw then sizes the text to the smaller side of the current bounds, so a caller that
 * changes the bounds also resizes the glyph.
 */
package com.mivivik.library.Modules.FairOn.fontDrawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.inverce.mod.core.Screen

/**
 * Draws one text glyph (e.g. an icon font character) centred in a square of the given size.
 */
class FontDrawable private constructor(private val text: String, private val paint: CustomFontPaint, private val sizePx: Int) : Drawable() {

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Text size follows the bounds, not sizePx: e.g. 48x32 bounds give 32 px text.
        paint.textSize = minOf(b.width(), b.height()).toFloat()
        // The baseline is moved down by half the glyph's ascent and descent so it is centred
        // vertically.
        val y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(text, b.exactCenterX(), y, paint)
    }

    override fun getIntrinsicWidth() = sizePx

    override fun getIntrinsicHeight() = sizePx

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    class Builder(private val context: Context, private val text: String, private val typeface: Typeface?) {
        private var sizeDp = 24
        private var color = Color.BLACK

        fun setSizeDp(sizeDp: Int) = apply { this.sizeDp = sizeDp }

        fun setColor(color: Int) = apply { this.color = color }

        fun build(): FontDrawable {
            // A null typeface falls back to Typeface.DEFAULT.
            val paint = CustomFontPaint(typeface ?: Typeface.DEFAULT).also { it.color = color }
            return FontDrawable(text, paint, Screen.dpToPx(sizeDp)).also {
                it.setBounds(0, 0, it.sizePx, it.sizePx)
            }
        }
    }
}
