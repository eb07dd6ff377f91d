/*
 * A product named in a complaint request, with its reason symbol and value.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers may set only some of them.
 */
data class RequestedProduct(
        @SerializedName("ComplaintReasonSymbol")
        val complaintReasonSymbol: Any? = null,
        @SerializedName("ProductId")
        val productId: String? = null,
        @SerializedName("Value")
        var value: Double? = null
)
