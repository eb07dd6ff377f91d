/*
 * Pairs a nullable count and transporter number with a callback that takes both values.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

import com.mivivik.library.Rest.model.complaint.ComplaintProduct

/**
 * Since count and transporters are var constructor properties, reassigning them changes this data
 * class's equals and hashCode results.
 */
data class BeerItem(
    val topDescription: Int,
    var count: Double? = null,
    var transporters: Int? = null,
    val selectedProduct: ComplaintProduct? = null,
    val unit: String,
    val function: (Double?, Int?) -> Unit,
)
