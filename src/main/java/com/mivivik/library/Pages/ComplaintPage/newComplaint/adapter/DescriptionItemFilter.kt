/*
 * A predicate that returns true exactly when the value is a DescriptionItem or a subtype of it.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.DescriptionItem

private object DescriptionItemFilter : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean = item is DescriptionItem
}
