/*
 * Gson-mapped, Serializable background settings: a nullable BgLinear value plus two nullable
 * source strings, one for mobile.
 */
package com.mivivik.library.Rest.model.fair

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OptionsX(
    @SerializedName("bgLinear")
    var bgLinear: BgLinear?,
    @SerializedName("bgSrc")
    var bgSrc: String?,
    @SerializedName("bgSrcMobile")
    var bgSrcMobile: String?
): Serializable
