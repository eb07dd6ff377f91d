/*
 * Exposes NewComplaintAdapter.bindFreshFiles as a function value taking holder, item and position,
 * used to bind fresh-files rows.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.FreshFiles
import com.mivivik.library.databinding.PageComplaintFreshFilesBinding

internal class BindFreshFiles(
    private val adapter: NewComplaintAdapter
) : (BVH<PageComplaintFreshFilesBinding>, FreshFiles, Int) -> Unit {

    override fun invoke(holder: BVH<PageComplaintFreshFilesBinding>, info: FreshFiles, position: Int) {
        // This only forwards the call, so changes to how the files row is filled belong in the
        // adapter method.
        adapter.bindFreshFiles(holder, info, position)
    }
}
