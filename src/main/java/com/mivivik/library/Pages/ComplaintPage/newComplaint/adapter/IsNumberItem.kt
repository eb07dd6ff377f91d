/*
 * Returns true when the object is a NumberItem, including subclasses, else false.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.NumberItem

private object IsNumberItem: (Any) -> Boolean {
    override fun invoke(it: Any) = it is NumberItem
}
