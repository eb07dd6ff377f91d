/*
 * Exposes NewComplaintAdapter.bindFreshInfo as a function value taking holder, item and position,
 * used to bind fresh-info rows.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.FreshInfo
import com.mivivik.library.databinding.PageComplaintFreshInfoBinding

internal class BindFreshInfo(
    private val adapter: NewComplaintAdapter
) : (BVH<PageComplaintFreshInfoBinding>, FreshInfo, Int) -> Unit {

    override fun invoke(holder: BVH<PageComplaintFreshInfoBinding>, info: FreshInfo, position: Int) {
        // This only forwards the call, so changes to the info row belong in the adapter method.
        adapter.bindFreshInfo(holder, info, position)
    }
}
