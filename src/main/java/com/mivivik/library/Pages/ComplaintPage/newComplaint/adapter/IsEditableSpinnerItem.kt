/*
 * Reports whether a given non-null object is an EditableSpinnerItem or one of its subtypes.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.EditableSpinnerItem

private object IsEditableSpinnerItem: (Any) -> Boolean {
    override fun invoke(it: Any) = it is EditableSpinnerItem
}
