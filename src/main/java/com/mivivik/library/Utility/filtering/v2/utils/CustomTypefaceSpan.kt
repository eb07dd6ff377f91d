/*
 * Applies a fixed Typeface to spanned text for both measuring and drawing, through one shared
 * helper, so measured widths match what is drawn.
 */
package com.mivivik.library.Utility.filtering.v2.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, private val newType: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            var oldStyle: Int
            val old = paint.typeface
            oldStyle = old?.style ?: 0

            // These are the style bits the old typeface had but the new one lacks. For example, an
            // old BOLD_ITALIC with a new ITALIC leaves BOLD, so bold is faked.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf
        }
    }
}
