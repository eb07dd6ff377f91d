/*
 * Request body for the value of a complaint on one product of one invoice. Every field defaults to
 * null, so callers set only what they need, and quantity is written by DoubleN0LimitSerializer
 * instead of Gson's default number output.
 */
package com.mivivik.library.Rest.model.complaint

import com.mivivik.library.DataSources.models.adapters.DoubleN0LimitSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class ComplaintValueRequest(
    @SerializedName("complaintReasonSymbol")
    val complaintReasonSymbol: String? = null,
    @SerializedName("invoiceId")
    val invoiceId: String? = null,
    @SerializedName("productId")
    val productId: String? = null,
    @JsonAdapter(DoubleN0LimitSerializer::class)
    @SerializedName("quantity")
    val quantity: Double? = null,
    @SerializedName("complaintId")
    val complaintId: String? = null
)
