/*
 * Gson envelope for the coupon dashboard: a Data payload, untyped error fields and a Success flag,
 * all nullable.
 */
package com.mivivik.library.DataSources.models.stored

import com.google.gson.annotations.SerializedName

data class CouponDashboardResponse(
    @SerializedName("Data")
    var `data`: Data?,
    @SerializedName("ErrorCode")
    var errorCode: Any?,
    @SerializedName("InnerException")
    var innerException: Any?,
    @SerializedName("Message")
    var message: Any?,
    @SerializedName("Success")
    var success: Boolean?
)
