/*
 * Exposes the given adapter's onBindBearItem as a function value; the reference is bound at
 * construction, so every call reaches that same adapter.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.BeerItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders.onBindBearItem
import com.mivivik.library.databinding.PageComplaintNumberItemBinding

private class BindBeerItem(adapter: NewComplaintAdapter)
    : (BVH<PageComplaintNumberItemBinding>, BeerItem, Int) -> Unit
        by adapter::onBindBearItem
