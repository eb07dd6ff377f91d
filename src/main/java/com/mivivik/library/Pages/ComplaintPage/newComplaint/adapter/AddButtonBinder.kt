/*
 * Wraps the adapter's bindAddButton as a function value taking holder, item and position.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.AddButtonItem
import com.mivivik.library.databinding.PageComplaintAddButtonItemBinding

private class AddButtonBinder(
    private val adapter: NewComplaintAdapter
) : (BVH<PageComplaintAddButtonItemBinding>, AddButtonItem, Int) -> Unit {
    /**
     * Passes all three arguments through unchanged, so the binding behaviour lives entirely in
     * bindAddButton.
     */
    override fun invoke(holder: BVH<PageComplaintAddButtonItemBinding>, item: AddButtonItem, position: Int) {
        adapter.bindAddButton(holder, item, position)
    }
}
