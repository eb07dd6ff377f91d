/*
 * Holds the state of a phone number entry; phone is a var, so the entered number can be updated on
 * the same instance.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

import com.mivivik.library.R
import com.mivivik.library.getStr

/**
 * Title and prefix defaults are read through getStr each time an item is built without them.
 */
data class PhoneNumberItem(
    val title: String? = getStr(R.string.complaint_phone_number_title),
    val prefix: String? = getStr(R.string.complaint_phone_number_prefix),
    val required: Boolean,
    var phone: String?,
    val afterTextChanged: (String) -> Unit
)
