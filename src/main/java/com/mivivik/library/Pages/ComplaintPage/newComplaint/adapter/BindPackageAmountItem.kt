/*
 * Exposes NewComplaintAdapter.bindPackageAmountItem as a function value that binds package-amount
 * rows from holder, item and position.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.PackageAmountItem
import com.mivivik.library.databinding.PageComplaintNewEditTextBinding

internal class BindPackageAmountItem(
    private val adapter: NewComplaintAdapter
) : (BVH<PageComplaintNewEditTextBinding>, PackageAmountItem, Int) -> Unit {

    override fun invoke(holder: BVH<PageComplaintNewEditTextBinding>, info: PackageAmountItem, position: Int) {
        // The holder uses the same edit-text binding as phone-number rows, and only the item type
        // and adapter method differ.
        adapter.bindPackageAmountItem(holder, info, position)
    }
}
