/*
 * Turns an HTML string into a Spannable in two passes. The list tags are first renamed so
 * ListTagHandler can handle them through HtmlParser; if that throws, HtmlCompat parses the text
 * instead. printHtml then uses Jsoup to collect inline span styles (font-size, color,
 * text-decoration) as StyleKeyValue entries in document order. applyMissingSpans finds each
 * entry's text in the parsed result and sets size, colour and underline spans on it. Errors are
 * logged rather than thrown, so a failure leaves whatever spans were already set.
 */
package com.mivivik.library.Utility.html

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.UnderlineSpan
import androidx.core.text.HtmlCompat
import com.mivivik.library.Utility.html.listTagHandler.HtmlParser
import com.mivivik.library.Utility.html.listTagHandler.ListTagHandler
import com.inverce.mod.core.Log
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

object HtmlUtils {

    /**
     * A span whose whole text equals this constant only contributes a size entry or a placeholder
     * decoration entry in printHtml.
     */
    const val HTML_SPACE_FOR_NBSP = " "

    /**
     * Extension method to make [HtmlCompat.fromHtml] Spannable
     * */
    fun String.fromHtmlUtils(
        textSize: Int? = null
    ): Spannable {

        val spannedFromHtml = try {
            // Both paths pass the untouched HTML to applyMissingSpans, and Jsoup reads the styles
            // from it there.
            applyMissingSpans(
                HtmlParser.buildSpannedText(replaceListTags(this), ListTagHandler()),
                this,
                textSize
            )
        } catch (e: Exception) {
            Log.e("TAG", e.toString())
            applyMissingSpans(
                HtmlCompat.fromHtml(
                    replaceListTags(this),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                ),
                this,
                textSize
            )
        }
        return spannedFromHtml

    }

    private fun replaceListTags(s: String): String {
        // Prefix matching keeps attributes, so "<ul class=x><li>a</li></ul>" becomes "<ULTAG
        // class=x><LITAG>a</LITAG></ULTAG>". Each "</p>" also gets a line break appended.
        return s.replace("<ul", "<$UL")
            .replace("</ul>", "</$UL>")
            .replace("<ol", "<$OL")
            .replace("</ol>", "</$OL>")
            .replace("<dd", "<$DD")
            .replace("</dd>", "</$DD>")
            .replace("<li", "<$LI")
            .replace("</li>", "</$LI>")
            .replace("</p>","</p><br />")
    }

    /**
     * Calls fromHtmlUtils() without a text size, so the colour entries are still applied.
     */
    fun String.fromHtmlUtilsRemoveColours(): Spannable {
        return fromHtmlUtils()
    }


    /**
     * position holds the start of the last match, or -1 if it was not found; searchFrom holds the
     * end of that match. keysAtPosition collects the keys already applied to the same range.
     */
    private fun applyMissingSpans(spanned: Spanned, html: String, textSize: Int? = null): Spannable {
        val mutableSpannable = SpannableString.valueOf(spanned)
        var position = 0
        var searchFrom = 0
        val keysAtPosition = HashSet<String?>()
        try {
            // Each entry is looked for first inside the previous match (a nested span, or another
            // style of the same span), else after it. NBSP is turned into a space on both sides
            // before comparing.
            printHtml(html, textSize).forEach { styleKeyValue ->
                val findIn = mutableSpannable.toString()?.replace(oldChar = '\u00A0', newChar = ' ')
                val toFind = styleKeyValue.text.replace(oldChar = '\u00A0', newChar = ' ')
                // Looks for the text starting at the previous match's start; this is skipped after
                // a failed match.
                val inner = if (position >= 0) findIn?.indexOf(toFind, position) ?: -1 else -1
                // True when the entry covers exactly the previous match's range, as a second style
                // of the same span does.
                val samePlace = inner == position && searchFrom - position == toFind.length
                // When the same key already sits on this exact range, the entry counts as a new
                // occurrence. For two red "ab" spans in "abab", the second is not nested and is
                // found at 2.
                val nested = inner >= 0 && inner + toFind.length <= searchFrom &&
                        !(samePlace && styleKeyValue.key in keysAtPosition)
                if (!(nested && samePlace)) keysAtPosition.clear()
                keysAtPosition.add(styleKeyValue.key)
                // Example: "Hello world" gets font-size and then "world" gets color. The first
                // match is at 0 with searchFrom 11; "world" is found at 6, and 6+5 <= 11, so it is
                // nested at 6.
                position = if (nested) inner else findIn?.indexOf(toFind, searchFrom) ?: -1
                Log.e("HTML", "position " + position + " end: " + (position+ styleKeyValue.text.length))
                // A missed entry keeps searchFrom unchanged, so the next entry searches after the
                // last successful match.
                if (position == -1) {
                    Log.e("HTML", "TEXT NO FOUND")
                    return@forEach
                }
                searchFrom = position + toFind.length

                applyTextSize(mutableSpannable, position, styleKeyValue, textSize)
                applyTextColour(mutableSpannable, position, styleKeyValue)
                applyDecorationUnderline(mutableSpannable, position, styleKeyValue)
            }
        } catch (e: Exception) {
            Log.e("HTMLEX", "spannable " + e.toString())
        }
        return mutableSpannable
    }

    private fun applyDecorationUnderline(
        mutableSpannable: Spannable,
        position: Int,
        styleKeyValue: StyleKeyValue
    ) {
        try {
            // Entries carrying FAKE_DECORATION_VALUE stop here and add nothing; only the underline
            // value sets a span.
            if (styleKeyValue.key != DECORATION) return
            if (styleKeyValue.value != DECORATION_UNDERLINE) return
            if (styleKeyValue.value == DECORATION_UNDERLINE) {
                mutableSpannable.setSpan(
                    UnderlineSpan(),
                    position,
                    position + styleKeyValue.text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
            Log.e("HTMLEX1", styleKeyValue.text)
            Log.e("HTMLEX2", mutableSpannable.toString())
        }
    }

    private fun applyTextSize(
        mutableSpannable: Spannable,
        position: Int,
        styleKeyValue: StyleKeyValue,
        textSize: Int? = null
    ) {

        try {
            // An explicit textSize is applied to every entry, whatever its key. Otherwise the
            // leading number is read: "14px" gives 14dp, and "1.5em" or "150%" gives a relative size.
            val textDimension = textSize ?: run {
                if (styleKeyValue.key != FONT_SIZE) return
                val sizeValue = styleKeyValue.value?.trim() ?: return
                // "12.5px" gives 12.5, while a value with no leading digit, such as "-1px" or
                // "large", gives null and no span.
                val number = sizeValue.takeWhile { it.isDigit() || it == '.' }.toFloatOrNull() ?: return
                if (sizeValue.endsWith("em") || sizeValue.endsWith("%")) {
                    mutableSpannable.setSpan(
                        RelativeSizeSpan(if (sizeValue.endsWith("%")) number / 100f else number),
                        position,
                        position + styleKeyValue.text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    return
                }
                // Math.round makes 12.5 into 13; AbsoluteSizeSpan then treats the number as dp
                // because its second argument is true.
                Math.round(number)
            }

            Log.e("HTML", "size " + textDimension)
            mutableSpannable.setSpan(
                AbsoluteSizeSpan(
                    textDimension,
                    true
                ),
                position,
                position + styleKeyValue.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            Log.e("HTMLEX1", styleKeyValue.text)
            Log.e("HTMLEX2", mutableSpannable.toString())
        }
    }

    private fun applyTextColour(
        mutableSpannable: Spannable,
        position: Int,
        styleKeyValue: StyleKeyValue
    ) {
        if (styleKeyValue.key != COLOUR) return
        try {
            // Color.parseColor accepts hex forms and named colours; anything else, such as
            // rgb(...), throws and is only logged.
            val colour = Color.parseColor(styleKeyValue.value ?: return)
            mutableSpannable.setSpan(
                ForegroundColorSpan(colour),
                position,
                position + styleKeyValue.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            Log.e("HTMLEX1C", styleKeyValue.text)
            Log.e("HTMLEX2C", mutableSpannable.toString())
        }
    }

    /**
     * Removes every ForegroundColorSpan across the whole text of the given object and returns that
     * same object.
     */
    private fun removeColourSpans(mutableSpannable: Spannable): Spannable {
        return try {
            val newSpannable = mutableSpannable
            mutableSpannable.getSpans(
                0,
                mutableSpannable.toString()?.length ?: return mutableSpannable,
                ForegroundColorSpan::class.java
            ).forEach(newSpannable::removeSpan)
            mutableSpannable
        } catch (e: Exception) {
            Log.e("HTMLEX1C", "removeColourSpans")
            Log.e("HTMLEX2C", mutableSpannable.toString())
            mutableSpannable
        }
    }

    fun printHtml(html: String, fontSize: Int?): List<StyleKeyValue> {
        // &nbsp; entities are replaced before parsing so the span texts match the parsed output.
        val jsoupDoc: Document = Jsoup.parse(html.trimIndent().replace("&nbsp;", " "))
        val nestedStyles = ArrayList<StyleKeyValue>()
        // Spans are only read inside these block elements. select("span") also returns descendant
        // spans, outer before inner, so inner texts fall inside the previous match.
        val elementsSpan = jsoupDoc.select("p,h2,h1,h3,h4,li")
        elementsSpan.forEach {
            Log.e("HTML", "Neasted Spawns:")
            val nestedSpans = it.select("span")
            nestedSpans.forEach { span ->
                Log.e("HTML", "Found: ${span.wholeText()}")

                var newCss = span.attr("style")
                // With a fixed size, a span style that has no font-size gets one, so "color:red;"
                // becomes "color:red; font-size: 16;".
                if (fontSize != null) {
                    if (!newCss.contains(HtmlUtils.FONT_SIZE)) newCss =
                        newCss + " " + HtmlUtils.FONT_SIZE + ": " + fontSize + ";"
                }
                Log.e("HTML", "\t\t css: ${span.attr("style")}")
                Log.e("HTML", "\t\t newCss=$newCss")
                val splitList = newCss.split(";")
                splitList.forEach {
                    // Declarations without a colon are dropped, and only the text between the
                    // first and second colon is kept as the value.
                    if (it.split(":").size <= 1) return@forEach
                    val k = it.split(":")[0]
                    val v = it.split(":")[1]

                    Log.e("HTML", "\t\t\t\t\t\t\t\t" + k + " " + v)
                    // Only the recognised property names pass, after trimIndent strips leading
                    // whitespace.
                    if (k.trimIndent() != HtmlUtils.FONT_SIZE && k.trimIndent() != HtmlUtils.COLOUR && k.trimIndent() != HtmlUtils.DECORATION && k.trimIndent() != HtmlUtils.DECORATION_UNDERLINE) return@forEach
                    if (span.wholeText() != HTML_SPACE_FOR_NBSP) nestedStyles.add(StyleKeyValue(span.wholeText(), k.trimIndent(), v.trimIndent()))
                    else {
                        // For the special space span, any accepted key except font-size becomes a
                        // placeholder decoration. It still moves the search position but adds no
                        // span.
                        val key = if (k.trimIndent() == HtmlUtils.FONT_SIZE) HtmlUtils.FONT_SIZE else HtmlUtils.DECORATION
                        val value = if (k.trimIndent() == HtmlUtils.FONT_SIZE) v.trimIndent() else HtmlUtils.FAKE_DECORATION_VALUE
                        nestedStyles.add(StyleKeyValue(span.wholeText(), key, value))
                    }
                }

            }

        }
        return nestedStyles
    }


    /**
     * These are the property names printHtml accepts; DECORATION_UNDERLINE is also the value that
     * applyDecorationUnderline checks for.
     */
    const val FONT_SIZE = "font-size"
    const val COLOUR = "color"
    const val DECORATION_UNDERLINE = "underline"
    const val DECORATION = "text-decoration"
    const val FAKE_DECORATION_VALUE = "fake_decoration_value"

}
