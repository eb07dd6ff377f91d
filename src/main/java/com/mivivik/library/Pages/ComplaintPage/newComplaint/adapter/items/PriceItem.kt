/*
 * Holds a price to show; price defaults to null and unit to zł.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

data class PriceItem(
    val topDescription: Int,
    val price: Double? = null,
    val unit: String? = "zł"
)
