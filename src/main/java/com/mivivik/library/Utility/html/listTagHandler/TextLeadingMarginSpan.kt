package com.mivivik.library.Utility.html.listTagHandler

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Indents the paragraph by [gapWidth] per level (indentation 0 is the first level) and draws
 * [text], e.g. " 1." or " •", in the gap of its own level on the first line only.
 */
class TextLeadingMarginSpan(private val gapWidth: Int, private val indentation: Int, private val text: String) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = gapWidth * (indentation + 1)

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if (!first || (text is Spanned && text.getSpanStart(this) != start)) return

        val style = p.style
        p.style = Paint.Style.FILL
        val offset = gapWidth * indentation
        val left = if (dir >= 0) x + offset.toFloat() else x - offset - p.measureText(this.text)
        c.drawText(this.text, left, baseline.toFloat(), p)
        p.style = style
    }
}
