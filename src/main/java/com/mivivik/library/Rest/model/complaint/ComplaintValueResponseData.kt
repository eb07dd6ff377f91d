/*
 * Gson model of complaint value data: per-product values, photo-required flag and threshold,
 * banner and tooltip switches, requested product and total value.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so absent keys stay null and the class can be built with no
 * arguments.
 */
data class ComplaintValueResponseData(
    @SerializedName("ComplaintProducts")
    val complaintProducts: List<ComplaintProductValue>? = null,
    @SerializedName("PhotoRequired")
    val photoRequired: Boolean? = null,
    @SerializedName("RedBannerShow")
    val redBannerShow: Boolean? = null,
    @SerializedName("ShowTooltip")
    val showTooltip: Boolean? = null,
    @SerializedName("RequestedProduct")
    val requestedProduct: RequestedProduct? = null,
    @SerializedName("TotalValue")
    val totalValue: Double? = null,
    @SerializedName("ValueToRequiredPhotos")
    val valueToRequiredPhotos: Double? = null
)
