/*
 * Wraps bindDescriptionItem, an extension on the adapter imported from the viewHolders package, as
 * a function value over holder, item and position for description rows.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.DescriptionItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders.bindDescriptionItem
import com.mivivik.library.databinding.PageComplaintDescriptionItemBinding

private class DescriptionItemBinder(
    private val adapter: NewComplaintAdapter
) : (BVH<PageComplaintDescriptionItemBinding>, DescriptionItem, Int) -> Unit {
    /**
     * The extension call syntax resolves to the imported viewHolders function.
     */
    override fun invoke(holder: BVH<PageComplaintDescriptionItemBinding>, item: DescriptionItem, position: Int) {
        adapter.bindDescriptionItem(holder, item, position)
    }
}
