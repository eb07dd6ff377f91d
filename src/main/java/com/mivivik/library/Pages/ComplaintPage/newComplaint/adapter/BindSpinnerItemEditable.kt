/*
 * Exposes the adapter's bindSpinnerItemEditable as a function value that binds an
 * EditableSpinnerItem into its view holder, tied to the adapter given at construction.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.EditableSpinnerItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders.SpinnerItemEditableVH

private class BindSpinnerItemEditable(adapter: NewComplaintAdapter)
    : (SpinnerItemEditableVH, EditableSpinnerItem, Int) -> Unit by adapter::bindSpinnerItemEditable
