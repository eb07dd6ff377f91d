/*
 * True for any BeerItem instance, subclasses included; false for everything else.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.BeerItem

private object IsBeerItem: (Any) -> Boolean {
    override fun invoke(it: Any) = it is BeerItem
}
