/*
 * Gson wrapper for the optional list of coupon groups read from Groups.
 */
package com.mivivik.library.Modules.Coupons.filters

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CouponSearchGroup(
    @SerializedName("Groups")
    val groups : List<CouponGroup>? = null
) : Serializable
