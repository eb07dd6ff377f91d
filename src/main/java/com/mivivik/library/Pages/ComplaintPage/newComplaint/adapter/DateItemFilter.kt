/*
 * A predicate that returns true exactly when the value is a DateItem or a subtype of it.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.DateItem

private object DateItemFilter : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean = item is DateItem
}
