/*
 * A span that applies a given Typeface object instead of one looked up by family name; setting it
 * when measuring as well keeps text widths matching what is drawn.
 */
package com.mivivik.engine.functional.utility

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, private val typeface: Typeface) : TypefaceSpan(family) {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
