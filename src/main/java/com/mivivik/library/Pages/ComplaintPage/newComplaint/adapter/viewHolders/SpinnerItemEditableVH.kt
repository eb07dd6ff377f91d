/*
 * Binds an editable spinner row's text field and divider. Typed text flows through one lazily
 * built watcher into the adapter's searchText and the item's onTextChanged callback. The watcher
 * is created on the first addTextWatcher call and reused afterwards, so it keeps the adapter and
 * item given then. removeTextWatcher only detaches it and keeps it for reuse.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders

import android.view.View
import com.mivivik.library.BVH
import com.mivivik.library.Modules.Form.PreConditions
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.NewComplaintAdapter
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.EditableSpinnerItem
import com.mivivik.library.R
import com.mivivik.library.databinding.PageComplaintNewSpinnerItemBinding
import com.mivivik.library.getColorInt

class SpinnerItemEditableVH(itemView: View, bindings: PageComplaintNewSpinnerItemBinding) : BVH<PageComplaintNewSpinnerItemBinding>(itemView, bindings) {

    /**
     * Stays null until the first addTextWatcher call and is never cleared afterwards.
     */
    var textWatcher: PreConditions.TextWatcherAdapter? = null

    // Forwards typed text to the adapter's search and to the item's callback
    private fun initTextWatcher(adapter: NewComplaintAdapter, spinnerItem: EditableSpinnerItem) {
        textWatcher = object : PreConditions.TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                adapter.searchText = s.toString()
                spinnerItem?.onTextChanged?.invoke(s.toString())
            }
        }
    }

    fun addTextWatcher(adapter: NewComplaintAdapter, spinnerItem: EditableSpinnerItem) {
        // Later calls reuse the existing watcher and ignore the new adapter and item arguments.
        if (textWatcher == null) {
            initTextWatcher(adapter, spinnerItem)
        }
        bindings.labelValueEditable.addTextChangedListener(textWatcher)
    }

    fun removeTextWatcher() {
        if (textWatcher != null) {
            bindings.labelValueEditable.removeTextChangedListener(textWatcher)
        }
    }

    fun setDividerColor(inEditableMode: Boolean) {
        // The divider is green while editing and uses the normal list divider colour otherwise.
        bindings.shadow1.setBackgroundColor(
            getColorInt(
                if (inEditableMode) R.color.complaint_green
                else R.color.fresh_item_list_divider
            )
        )
    }

    /**
     * If the watcher is attached, setText fires it, which writes this text back to
     * adapter.searchText and the item callback.
     */
    fun setSearchTextAndSelection(searchText: String?) {
        bindings.labelValueEditable.setText(searchText)
        // Puts the cursor at the end of the new text; a null searchText leaves the field empty, so
        // the position is 0.
        bindings.labelValueEditable.setSelection(bindings.labelValueEditable.text.length)
    }

}
