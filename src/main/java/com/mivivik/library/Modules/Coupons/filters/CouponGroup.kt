/*
 * Gson model of one coupon group, with an optional name and count that are both null by default.
 */
package com.mivivik.library.Modules.Coupons.filters

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CouponGroup(
    @SerializedName("Name")
    val name : String? = null,
    @SerializedName("Count")
    val count : Int? = null,
) : Serializable
