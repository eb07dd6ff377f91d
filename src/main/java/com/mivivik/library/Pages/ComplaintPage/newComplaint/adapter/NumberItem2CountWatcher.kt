/*
 * Keeps a NumberItem2's count in step with the typed text. On each change it runs the parent's
 * callback, parses the text into item.count, then passes that value to the item's optional
 * function.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.toDoubleOrNullDot
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.NumberItem2

class NumberItem2CountWatcher(private val item: NumberItem2) : OnTextChangedListenerOneDelimiter() {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)

        item.count = s.toString().toDoubleOrNullDot()
        // The count is stored first, so the callback sees the same value the item holds.
        item.function?.invoke(item.count)

    }
}
