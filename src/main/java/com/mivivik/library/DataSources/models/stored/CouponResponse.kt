/*
 * Gson envelope carrying a list of Coupon items, untyped error fields and a Success flag.
 */
package com.mivivik.library.DataSources.models.stored

import com.google.gson.annotations.SerializedName

/**
 * Unlike the dashboard reply, every property here is read-only and declared non-null.
 */
@Suppress("PropertyName")
data class CouponResponse(
        @SerializedName("Data") val data: List<Coupon>,
        @SerializedName("ErrorCode") val errorCode: Any,
        @SerializedName("InnerException") val innerException: Any,
        @SerializedName("Message") val message: Any,
        @SerializedName("Success") val success: Boolean
)
