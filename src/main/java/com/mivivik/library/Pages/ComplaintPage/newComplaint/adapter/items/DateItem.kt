/*
 * Holds a nullable Long date, a REGULAR or FRESH kind, a required flag and a selection callback.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

class DateItem(
    var date: Long? = null,
    var type: DateItemType = DateItemType.REGULAR,
    var required: Boolean = true,
    val onDateSelect: (date: Long?) -> Unit = {},
)
