/*
 * Exposes NewComplaintAdapter.bindFreshBanner as a function value taking holder, item and
 * position, used to bind fresh-banner rows.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.FreshBanner
import com.mivivik.library.databinding.PageComplaintFreshBannerBinding

internal class BindFreshBanner(
    private val adapter: NewComplaintAdapter
) : (BVH<PageComplaintFreshBannerBinding>, FreshBanner, Int) -> Unit {

    override fun invoke(holder: BVH<PageComplaintFreshBannerBinding>, info: FreshBanner, position: Int) {
        // This only forwards the call, so changes to how the banner is filled belong in the
        // adapter method.
        adapter.bindFreshBanner(holder, info, position)
    }
}
