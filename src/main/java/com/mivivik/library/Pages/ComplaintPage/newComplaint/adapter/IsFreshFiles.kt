/*
 * Type check that is true for a FreshFiles or any subtype, and false for every other object.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.FreshFiles

internal object IsFreshFiles : (Any) -> Boolean {
    override fun invoke(p1: Any): Boolean = p1 is FreshFiles
}
