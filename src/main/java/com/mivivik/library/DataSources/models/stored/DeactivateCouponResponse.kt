/*
 * Gson model for the result of deactivating a coupon; success stays null when the field is absent.
 */
package com.mivivik.library.DataSources.models.stored

import com.google.gson.annotations.SerializedName

data class DeactivateCouponResponse (
    @SerializedName("Success")
    var success: Boolean?
)
