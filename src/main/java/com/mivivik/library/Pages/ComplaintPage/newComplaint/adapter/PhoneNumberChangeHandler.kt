/*
 * Stores each new text as the PhoneNumberItem's phone, then passes the same string to the item's
 * afterTextChanged.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.PhoneNumberItem

class PhoneNumberChangeHandler(private val item: PhoneNumberItem) :
    (String) -> Unit by {
        item.phone = it
        item.afterTextChanged(it)
    }
