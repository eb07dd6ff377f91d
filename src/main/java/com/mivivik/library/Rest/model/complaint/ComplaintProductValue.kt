/*
 * Gson model that ties a product id and a complaint reason symbol to a numeric value; every field
 * defaults to null.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class ComplaintProductValue(
        @SerializedName("ComplaintReasonSymbol")
        val complaintReasonSymbol: String? = null,
        @SerializedName("ProductId")
        val productId: String? = null,
        @SerializedName("Value")
        val value: Double? = null
)
