/*
 * Shared helpers for button views. They provide the Font Awesome typeface, set icon text from a
 * hex code point, and build the pressed/regular text colour list that ButtonsAdapter uses for
 * titles and arrows.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.buttons_icons

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.mivivik.library.R
import com.mivivik.library.fromHtmlBasic
import com.mivivik.library.getContext
import com.mivivik.library.hexToColorInt
import com.mivivik.library.hexToColorIntFallback

/**
 * This is a getter, so the font resource is looked up on every read rather than stored.
 */
val fontAwesome: Typeface? get() = ResourcesCompat.getFont(getContext(), R.font.fontawesome_webfont)

private fun setFontAwesome(textView: TextView, icon: String?) {
    // The icon is a hex code point wrapped as an HTML entity, e.g. "abc" gives "&#xabc;". Null or
    // "" gives empty text.
    textView.text = ("" + (if ((icon == null || icon == "")) "" else "&#x" + icon + ";"))
        .fromHtmlBasic()
}

internal fun colourTextState(regular: String?, hover: String?): ColorStateList {
    // The empty array matches any state, so it has to stay last or the pressed entry would never
    // be chosen. The hover colour is converted with regular as its fallback.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(),
    )
    val colors = intArrayOf(
        hover.hexToColorIntFallback(regular),
        regular.hexToColorInt()
    )
    return ColorStateList(states, colors)
}
