/*
 * Holds a mutable enabled flag and a click callback that does nothing by default.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

class AddButtonItem(
    var enabled: Boolean,
    val onItemClick: () -> Unit = {},
)
