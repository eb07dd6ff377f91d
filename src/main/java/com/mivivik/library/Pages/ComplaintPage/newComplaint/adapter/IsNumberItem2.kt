/*
 * Returns true only for NumberItem2 instances or subtypes; every other object gives false.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.NumberItem2

private object IsNumberItem2: (Any) -> Boolean {
    override fun invoke(it: Any) = it is NumberItem2
}
