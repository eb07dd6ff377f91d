/*
 * Runs an EditableSpinnerItem's onItemClick callback when invoked, and unlike the focus handler it
 * leaves the keyboard alone.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.EditableSpinnerItem

class SpinnerItemClickHandler(
    private val spinnerItem: EditableSpinnerItem
) : () -> Unit by {
    spinnerItem.onItemClick?.invoke()
}
