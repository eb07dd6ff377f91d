/*
 * Gson request body pairing a nullable coupon id with a nullable product id.
 */
package com.mivivik.library.DataSources.models.stored

import com.google.gson.annotations.SerializedName

@Suppress("PropertyName")
data class ActivateCouponRequest(
        @SerializedName("CouponId")
        var couponId: Int?,
        @SerializedName("ProductId")
        var productId : String?
)
