/*
 * Gson body of nullable complaint, invoice and product identifiers plus a quantity; only type has
 * no default, so every caller must pass it, even as null.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class ComplaintAvailableFieldsRequest (
        @SerializedName("complaintReasonSymbol") val complaintReasonSymbol: String? = null,
        @SerializedName("complaintTypeId") val complaintTypeId: Int? = null,
        @SerializedName("invoiceNumber") val invoiceNumber: String? = null,
        @SerializedName("productId") val productId: String? = null,
        @SerializedName("quantity") val quantity: Double? = null,
        @SerializedName("type") val type: Int?

)
