/*
 * Provides an open TextWatcher whose only real work is in afterTextChanged, where it limits the
 * text to one '.' or ','. Subclasses override onTextChanged for their own handling and still get
 * this limit.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.text.Editable
import android.text.TextWatcher

open class OnTextChangedListenerOneDelimiter : TextWatcher{
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    // Allows at most one decimal separator ('.' or ',') by dropping the last character
    override fun afterTextChanged(s: Editable) {
        if( s.isNotEmpty() ){
            if( s.count { it == '.' || it == ',' } > 1 ){

                // For example, "1.5," counts two separators and becomes "1.5". Editing s fires the
                // watcher again, and the second pass sees one separator and stops.
                s.delete(s.length-1, s.length)
            }
        }
    }
}
