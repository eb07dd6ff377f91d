/*
 * Gson request body that pairs a sort code, which starts at DEFAULT's value 1, with a coupon
 * filter and an optional used-coupons flag.
 */
package com.mivivik.library.Modules.Coupons.filters

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CouponFilterRequest(
    @SerializedName("Sort")
    var sort : Int = CouponSortType.DEFAULT.requestValue,
    @SerializedName("Filter")
    val filter: CouponFilter = CouponFilter(),
    @SerializedName("FilterUsedCoupons")
    var filterUsedCoupons : Boolean? = null
) : Serializable
