/*
 * Wraps the adapter's bindDateItem as a function value over holder, item and position, for date
 * rows.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.DateItem
import com.mivivik.library.databinding.PageComplaintDateItemBinding

private class DateItemBinder(
    private val adapter: NewComplaintAdapter
) : (BVH<PageComplaintDateItemBinding>, DateItem, Int) -> Unit {
    /**
     * The arguments pass through to bindDateItem unchanged.
     */
    override fun invoke(holder: BVH<PageComplaintDateItemBinding>, item: DateItem, position: Int) {
        adapter.bindDateItem(holder, item, position)
    }
}
