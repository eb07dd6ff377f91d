/*
 * Routes the SAX events of Android's HTML-to-Spanned conversion through a caller-supplied
 * TagHandler before the built-in handling sees them. buildSpannedText puts an unknown <inject/>
 * tag in front of the HTML, so the framework's handleTag callback fires first. That call captures
 * the output Editable, installs this instance as the reader's ContentHandler and keeps the
 * original as wrapped. From then on, each element is offered to the TagHandler first, and any
 * element it claims never reaches the built-in handler.
 */
package com.mivivik.library.Utility.html.listTagHandler

import android.text.Editable
import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.util.ArrayDeque
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator
import org.xml.sax.XMLReader

/**
 * Takes over the content handler of the html parser so that tags can be handled
 * by a [TagHandler] and kept from being handled by the built-in handler.
 */
open class HtmlParser private constructor(private val handler: TagHandler) : Html.TagHandler,
    ContentHandler {

    /**
     * Both stay null until the first framework handleTag call, and the forwarding methods below
     * rely on wrapped being set by then.
     */
    private var text: Editable? = null
    private var wrapped: ContentHandler? = null
    /**
     * Holds one entry per open element, true when the TagHandler claimed its start tag, and is
     * popped in endElement to decide whether the end tag reaches the built-in handler.
     */
    private val tagStatus = ArrayDeque<Boolean>()

    fun interface TagHandler {
        fun handleTag(opening: Boolean, tag: String?, output: Editable?, attributes: Attributes?): Boolean
    }

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (wrapped == null) {
            text = output
            wrapped = xmlReader.contentHandler
            xmlReader.contentHandler = this
            // The built-in handler already processed the injected tag's start, so its end must
            // also be forwarded.
            tagStatus.addLast(false)
        }
    }

    override fun startElement(uri: String, localName: String, qName: String, attributes: Attributes) {
        val handled = handler.handleTag(true, localName, text, attributes)
        tagStatus.addLast(handled)
        if (!handled) {
            wrapped!!.startElement(uri, localName, qName, attributes)
        }
    }

    override fun endElement(uri: String, localName: String, qName: String) {
        if (!tagStatus.removeLast()) {
            wrapped!!.endElement(uri, localName, qName)
        }
        // Closing tags reach the TagHandler whether or not it claimed the start, and its return
        // value is ignored.
        handler.handleTag(false, localName, text, null)
    }

    override fun setDocumentLocator(locator: Locator) {
        wrapped!!.setDocumentLocator(locator)
    }

    override fun startDocument() {
        wrapped!!.startDocument()
    }

    override fun endDocument() {
        wrapped!!.endDocument()
    }

    override fun startPrefixMapping(prefix: String, uri: String) {
        wrapped!!.startPrefixMapping(prefix, uri)
    }

    override fun endPrefixMapping(prefix: String) {
        wrapped!!.endPrefixMapping(prefix)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        wrapped!!.characters(ch, start, length)
    }

    override fun ignorableWhitespace(ch: CharArray, start: Int, length: Int) {
        wrapped!!.ignorableWhitespace(ch, start, length)
    }

    override fun processingInstruction(target: String, data: String) {
        wrapped!!.processingInstruction(target, data)
    }

    override fun skippedEntity(name: String) {
        wrapped!!.skippedEntity(name)
    }

    companion object {

        fun buildSpannedText(html: String, handler: TagHandler): Spanned {
            return HtmlCompat.fromHtml(
                "<inject/>$html",
                HtmlCompat.FROM_HTML_MODE_COMPACT
                        or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                        or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                        or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                        or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                        or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING,
                null,
                HtmlParser(handler)
            )
        }

        /**
         * Returns the value of the first attribute whose local name matches, or null when
         * attributes is null or none match.
         */
        fun getValue(attributes: Attributes?, name: String): String? {
            for (i in 0 until (attributes?.length ?: 0)) {
                if (name == attributes?.getLocalName(i)) {
                    return attributes.getValue(i)
                }
            }
            return null
        }
    }
}
