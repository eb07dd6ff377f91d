/*
 * Simpler numeric row: here unit is an Int, with one Double? callback.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

data class NumberItem2(
    val topDescription: Int,
    var count: Double? = null,
    val unit: Int,
    var required: Boolean = true,
    val function: (Double?) -> Unit
)
