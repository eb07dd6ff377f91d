/*
 * Updates a PackageAmountItem from text input: it stores the new string as amount, then passes it
 * to the item's afterTextChanged.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.PackageAmountItem

class PackageAmountChangeHandler(private val item: PackageAmountItem) :
    (String) -> Unit by {
        item.amount = it
        item.afterTextChanged(it)
    }
