/*
 * Builds a styled CharSequence by appending text segments one at a time, each with its own colour,
 * typeface and optional click handler. Each text call appends to one shared
 * SpannableStringBuilder, puts its spans on the range from position to position plus length, then
 * moves position past the segment; make returns that same builder.
 */
package com.mivivik.engine.functional.utility

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import com.inverce.mod.core.IM

class Spans {
    companion object {
        val fonts = HashMap<Any, Typeface>()
    }

    internal var length = 0
    internal var position = 0
    internal var builder = SpannableStringBuilder()

    private fun color(color: Int) = ActivityCompat.getColor(IM.context(), color)
    /**
     * The cache key packs font and style as font*10+style, so font 7 with BOLD (1) gives 71;
     * Typeface styles run 0 to 3, so each pair gets its own key.
     */
    private fun font(font: Int, style: Int = Typeface.NORMAL): Typeface = fonts.getOrPut(font * 10 + style) {
        Typeface.create(ResourcesCompat.getFont(IM.context(), font), style)
    }

    /**
     * The exclusive end stops text appended later from joining this span.
     */
    private fun setSpan(what: Any) = builder.setSpan(what, position, position + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    fun text(@StringRes text: Int, @ColorRes colorRes: Int, @ColorInt color: Int = color(colorRes), fontStyle: Int = Typeface.NORMAL, @FontRes font: Int, fontFace: Typeface = font(font, fontStyle), onClick: (() -> Unit)? = null) =
        text(IM.context().getString(text), colorRes, color, fontStyle, font, fontFace, onClick)

    fun text(text: String, @ColorRes colorRes: Int, @ColorInt color: Int = color(colorRes), fontStyle: Int = Typeface.NORMAL, @FontRes font: Int, fontFace: Typeface = font(font, fontStyle), onClick: (() -> Unit)? = null) = apply {
        builder.append(text)
        length = text.length


        setSpan(ForegroundColorSpan(color))
        setSpan(CustomTypefaceSpan("", fontFace))

        onClick?.let { setSpan(object : ClickableSpan() { override fun onClick(widget: View) = it() }) }

        position += text.length
    }

    fun make() = builder as Spannable
}
