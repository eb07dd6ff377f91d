package com.mivivik.library.Utility.html.listTagHandler

import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import java.util.Stack
import org.xml.sax.Attributes

/**
 * implementation of [HtmlParser.TagHandler] that handles `OLTAG`, `ULTAG` and `LITAG` tags;
 */
class ListTagHandler : HtmlParser.TagHandler {

    private val lists = Stack<ListTag>()
    val STYLE_ALPHA = "list-style-type: lower-alpha;"

    /**
     * Handles one of the following tags:
     *
     *  * `ULTAG`
     *  * `OLTAG`
     *  * `LITAG`
     *
     * @throws RuntimeException when encountering a `LITAG` tag that is not a
     * child of `OLTAG` or `ULTAG`
     */
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, attributes: Attributes?): Boolean {
        val style = HtmlParser.getValue(attributes, "style")
        val start = HtmlParser.getValue(attributes, "start")?.toIntOrNull()
        when (tag) {
            "ULTAG" -> if (opening) lists.push(Ul())
            else lists.pop()

            "OLTAG" -> if (opening) {
                val list: Ol = when {
                    // The style must match exactly after trimming; an alpha list ignores `start`.
                    style?.trimIndent() == STYLE_ALPHA -> OlAlpha()
                    // A zero, negative or non-numeric start falls back to 1.
                    start != null && start > 0 -> Ol(start)
                    else -> Ol()
                }
                lists.push(list)
            } else lists.pop()

            "LITAG" -> if (opening) {
                // Throws EmptyStackException for an item outside any list; indentation is 0 for a
                // top-level list and 1 for a list nested in it.
                lists.peek().openItem(output!!)
            } else lists.peek().closeItem(output!!, lists.size - 1)
        }
        // Never consumes a tag, so the built-in handler still processes every one.
        return false
    }

    /**
     * Represents one of the `ULTAG` or `OLTAG` tags
     */
    private interface ListTag {

        /**
         * Will be called when a `LITAG` tag is encountered in a block
         * that represents the list this object is representing.
         *
         * @param output The text where the list is being built
         */
        fun openItem(output: Editable)

        /**
         * Will be called when a corresponding closing `LITAG` tag is
         * encountered.
         *
         * @param output The text where the list is being built
         */
        fun closeItem(output: Editable, indentation: Int)

    }

    private open class Ol(var index: Int = 1) : ListTag {
        override fun openItem(output: Editable) {
            appendNewLine(output)
            start(output as Spannable, NumberListItem(index))
            index++
        }

        override fun closeItem(output: Editable, indentation: Int) {
            appendNewLine(output)
            // Nested items have already removed their marks, so the latest remaining mark belongs
            // to this item.
            output.getLast<NumberListItem>()?.let { item ->
                setSpanFromMark(
                    output as Spannable,
                    item,
                    TextLeadingMarginSpan(GAP_WIDTH, indentation, orderString(item))
                )
            }
        }

        open fun orderString(mark: NumberListItem): String {
            // Pads one-digit numbers so labels keep equal width: " 9." and "10.".
            return if (mark.number <= 9) " ${mark.number}." else "${mark.number}."
        }

    }

    private class OlAlpha : Ol() {
        val alphabetArray: String = "abcdefghijklmnopqrstuvwxyz"
        override fun orderString(mark: NumberListItem): String {
            // 1 gives " a." and 26 gives " z."; from 27 on the number itself is shown.
            return " ${alphabetArray.getOrNull(mark.number - 1) ?: mark.number}."
        }
    }

    private class Ul : ListTag {
        override fun openItem(output: Editable) {
            appendNewLine(output)
            start(output as Spannable, BulletListItem())
        }

        override fun closeItem(output: Editable, indentation: Int) {
            appendNewLine(output)
            output.getLast<BulletListItem>()?.let { item ->
                setSpanFromMark(output as Spannable, item, TextLeadingMarginSpan(GAP_WIDTH, indentation, " •"))
            }
        }
    }

    companion object {
        private const val GAP_WIDTH = 75

        private fun appendNewLine(output: Editable) {
            // Starts the item on a fresh line without adding blank lines or a leading newline to
            // empty output.
            if (output.isNotEmpty() && output.last() != '\n')
                output.append("\n")
        }

        private inline fun <reified T: Mark> Spanned.getLast(): T? {
            return getSpans(0, this.length, T::class.java).lastOrNull()
        }

        /**
         * Removes [mark] and sets [styleSpan] from where the mark started to the end of [output].
         */
        private fun setSpanFromMark(output: Spannable, mark: Mark, styleSpan: Any) {
            val where = output.getSpanStart(mark)
            // Removing the mark lets the enclosing item's mark be found as the latest one.
            output.removeSpan(mark)
            val len = output.length
            // An empty item gets no span.
            if (where != len) {
                output.setSpan(styleSpan, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        private fun start(output: Spannable, mark: Mark) {
            val len = output.length
            // A zero-length SPAN_MARK_MARK span stays at the item's start while its text is
            // appended after it.
            output.setSpan(mark, len, len, Spanned.SPAN_MARK_MARK)
        }
    }
}
