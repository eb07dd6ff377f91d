/*
 * Holds the state of a package amount entry; amount is a var, so the entered text can be updated
 * on the same instance.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

import com.mivivik.library.R
import com.mivivik.library.getStr

/**
 * Title and suffix defaults are read through getStr each time an item is built without them.
 */
data class PackageAmountItem(
    val title: String? = getStr(R.string.complaint_package_amount_title),
    val suffix: String? = getStr(R.string.complaint_package_amount_suffix),
    val required: Boolean,
    var amount: String?,
    val afterTextChanged: (String) -> Unit
)
