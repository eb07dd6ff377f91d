/*
 * Wraps NewComplaintAdapter.bindAddedProductInfo as a function value taking holder, item and
 * position, so added-product-info rows can be bound through a plain callback.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.AddedProductInfo
import com.mivivik.library.databinding.PageAddProductInfoItemBinding

internal class BindAddedProductInfo(
    private val adapter: NewComplaintAdapter
) : (BVH<PageAddProductInfoItemBinding>, AddedProductInfo, Int) -> Unit {

    override fun invoke(holder: BVH<PageAddProductInfoItemBinding>, info: AddedProductInfo, position: Int) {
        // Arguments pass through unchanged, and all the binding logic stays in the adapter method.
        adapter.bindAddedProductInfo(holder, info, position)
    }
}
