/*
 * Gson-mapped response wrapper holding a nullable list of FairData and a nullable success flag.
 */
package com.mivivik.library.Rest.model.fair

import com.google.gson.annotations.SerializedName

data class FairUlrResponse(
    @SerializedName("data")
    var `data`: List<FairData>?,
    @SerializedName("success")
    var success: Boolean?
)
