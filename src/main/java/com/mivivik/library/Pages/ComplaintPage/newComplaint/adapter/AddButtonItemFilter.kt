/*
 * A predicate that returns true exactly when the value is an AddButtonItem or a subtype of it.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.AddButtonItem

private object AddButtonItemFilter : (Any) -> Boolean {
    override fun invoke(item: Any) = item is AddButtonItem
}
