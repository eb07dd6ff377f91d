/*
 * Holds the same three gradient color stops as BgLinear but no transparency values, mapped from
 * JSON by Gson.
 */
package com.mivivik.library.Rest.model.fair

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BgLinearMobile(
        @SerializedName("gradientColorFinish")
        var gradientColorFinish: String?,
        @SerializedName("gradientColorMiddle")
        var gradientColorMiddle: String?,
        @SerializedName("gradientColorStart")
        var gradientColorStart: String?) : Serializable
