/*
 * Gson-mapped activation reply holding only a nullable Success flag.
 */
package com.mivivik.library.DataSources.models.stored

import com.google.gson.annotations.SerializedName

data class ActivateCouponResponse(
        @SerializedName("Success")
        var success: Boolean?
)
