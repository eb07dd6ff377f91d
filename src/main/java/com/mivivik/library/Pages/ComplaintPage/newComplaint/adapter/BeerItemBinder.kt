/*
 * Wraps onBindBearItem, an extension on the adapter imported from the viewHolders package, as a
 * function value that binds a BeerItem into its row holder.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.BeerItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders.onBindBearItem
import com.mivivik.library.databinding.PageComplaintNumberItemBinding

private class BeerItemBinder(
    private val adapter: NewComplaintAdapter
) : (BVH<PageComplaintNumberItemBinding>, BeerItem, Int) -> Unit {
    /**
     * A BeerItem is bound into a PageComplaintNumberItemBinding holder rather than a beer-specific
     * binding.
     */
    override fun invoke(holder: BVH<PageComplaintNumberItemBinding>, item: BeerItem, position: Int) {
        adapter.onBindBearItem(holder, item, position)
    }
}
