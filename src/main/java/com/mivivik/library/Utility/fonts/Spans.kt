/*
 * Builds a styled Spannable by appending text pieces in order, where each piece may get a colour,
 * a typeface and a click action. Each text() call appends to the shared builder, stores the
 * piece's length, sets its spans from the current position, and then moves position to the end.
 * Spans line up with their text only because every append goes through text(). Typefaces are kept
 * in a companion map that all instances share, and make() returns the builder itself.
 */
package com.mivivik.library.Utility.fonts

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import com.inverce.mod.core.IM

class Spans {
	companion object {
		/**
		 * Keyed by the number fontImpl computes, so each font resource and style pair is created
		 * once per process and reused by every Spans instance.
		 */
		val fonts = hashMapOf<Any, Typeface>()
	}

	/**
	 * Length of the most recently appended piece, which setSpan uses as the span length.
	 */
	internal var length = 0
	/**
	 * Start of the piece being styled; text() moves it to the builder's end only after its spans
	 * are set.
	 */
	internal var position = 0
	internal var builder = SpannableStringBuilder()

	private fun colorImpl(@ColorRes color: Int): Int {
		return ActivityCompat.getColor(IM.context(), color)
	}

	// Typefaces are cached per font resource and style
	private fun fontImpl(@FontRes font: Int, style: Int = Typeface.NORMAL): Typeface {
		// Example: font 100 with style BOLD (1) gives key 1001; the Typeface styles 0 to 3 stay
		// below the multiplier.
		val id = font * 10 + style
		if (!fonts.containsKey(id)) fonts[id] = Typeface.create(ResourcesCompat.getFont(IM.context(), font), style)
		return fonts[id] as Typeface
	}

	/**
	 * INCLUSIVE_EXCLUSIVE means text inserted at the span's start joins it, while text inserted at
	 * its end does not.
	 */
	private fun setSpan(what: Any) = builder.setSpan(what, position, position + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

	/**
	 * The colour and typeface defaults are resolved here and passed on explicitly; a typeface is
	 * only built when both fontStyle and font are given.
	 */
	fun text(
		text: Int,
		@ColorRes colorRes: Int? = null,
		@ColorInt color: Int? = colorRes?.let { colorImpl(it) },
		fontStyle: Int? = null,
		@FontRes font: Int? = null,
		fontFace: Typeface? = if (fontStyle != null && font != null) fontImpl(font, fontStyle) else null,
		onClick: (() -> Unit)? = null
	) = text(IM.context().getString(text), colorRes, color, fontStyle, font, fontFace, onClick)

	fun text(
		text: String,
		@ColorRes colorRes: Int? = null,
		@ColorInt color: Int? = colorRes?.let { colorImpl(it) },
		fontStyle: Int? = null,
		@FontRes font: Int? = null,
		fontFace: Typeface? = if (fontStyle != null && font != null) fontImpl(font, fontStyle) else null,
		onClick: (() -> Unit)? = null
	): Spans {
		// The order matters: append first and set length, apply the spans while position still
		// marks the piece's start, then advance. Advancing earlier would place the spans past the
		// new text.
		builder.append(text)
		length = text.length
		color?.let { setSpan(ForegroundColorSpan(it)) }
		fontFace?.let { setSpan(CustomTypefaceSpan("", it)) }
		onClick?.let { setSpan(object : ClickableSpan() { override fun onClick(widget: View) = it() }) }
		position += text.length
		return this
	}

	fun make(): Spannable = builder

	/**
	 * Applies a given Typeface object; the family string goes to the superclass, and both
	 * overrides ignore it.
	 */
	private class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

		override fun updateDrawState(ds: TextPaint) {
			applyCustomTypeFace(ds, newType)
		}

		override fun updateMeasureState(paint: TextPaint) {
			applyCustomTypeFace(paint, newType)
		}

		private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
			// A style the old paint had but the new typeface lacks is simulated. For old
			// BOLD_ITALIC (3) and new BOLD (1), fake = 3 and ~1 = 2, so only the italic skew is
			// added.
			val oldStyle = paint.typeface?.style ?: 0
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
