/*
 * Type check that is true for a PackageAmountItem or any subtype, and false for every other
 * object.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.PackageAmountItem

internal object IsPackageAmountItem : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is PackageAmountItem
}
