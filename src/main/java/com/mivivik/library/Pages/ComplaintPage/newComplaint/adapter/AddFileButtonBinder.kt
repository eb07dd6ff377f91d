/*
 * Wraps the adapter's bindAddFileButton as a function value over holder, item and position, for
 * the add-file button row.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.AddFileButtonItem
import com.mivivik.library.databinding.PageComplaintAddFileButtonItemBinding

private class AddFileButtonBinder(
    private val adapter: NewComplaintAdapter
) : (BVH<PageComplaintAddFileButtonItemBinding>, AddFileButtonItem, Int) -> Unit {
    /**
     * Forwards the arguments untouched, so the adapter method does all of the view setup.
     */
    override fun invoke(holder: BVH<PageComplaintAddFileButtonItemBinding>, item: AddFileButtonItem, position: Int) {
        adapter.bindAddFileButton(holder, item, position)
    }
}
