/*
 * A predicate that returns true exactly when the value is a BeerItem or a subtype of it.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.BeerItem

private object BeerItemFilter : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean = item is BeerItem
}
