/*
 * Builds the click action for an editable spinner row. It first shows the soft keyboard for the
 * row's editable label field, then runs the item's onItemClick callback if one is set.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.EditableSpinnerItem
import com.mivivik.library.Utility.Tools
import com.mivivik.library.databinding.PageComplaintNewSpinnerItemBinding

class SpinnerFocusClickHandler(
    private val binding: PageComplaintNewSpinnerItemBinding,
    private val spinnerItem: EditableSpinnerItem
) : () -> Unit by {
    Tools.showSoftKeyboard(binding.labelValueEditable)
    spinnerItem.onItemClick?.invoke()
}
