/*
 * A predicate that returns true exactly when the value is an AddFileButtonItem or a subtype of it.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.AddFileButtonItem

private object AddFileButtonItemFilter : (Any) -> Boolean {
    override fun invoke(item: Any) = item is AddFileButtonItem
}
