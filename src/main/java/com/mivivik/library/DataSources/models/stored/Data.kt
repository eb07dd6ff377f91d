/*
 * Gson model for a coupon payload: the coupons to show, the next coupon date and a total count,
 * all nullable.
 */
package com.mivivik.library.DataSources.models.stored

import com.google.gson.annotations.SerializedName

data class Data (
    @SerializedName("CouponsToShow")
    var couponsToShow: List<Coupon>?,

    @SerializedName("NextCouponsDate")
    var nextCouponsDate: String?,

    @SerializedName("TotalCoupons")
    var totalCoupons: Int?
)
