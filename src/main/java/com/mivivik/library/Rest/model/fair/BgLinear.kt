/*
 * Describes a three-stop gradient (start, middle, finish), with a color string and an integer
 * transparency for each stop, as parsed by Gson.
 */
package com.mivivik.library.Rest.model.fair

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable lets a parsed instance go through Java object serialization.
 */
data class BgLinear(
        @SerializedName("transparencyFinish")
        var transparencyFinish: Int?,
        @SerializedName("transparencyMiddle")
        var transparencyMiddle: Int?,
        @SerializedName("transparencyStart")
        var transparencyStart: Int?,
        @SerializedName("gradientColorFinish")
        var gradientColorFinish: String?,
        @SerializedName("gradientColorMiddle")
        var gradientColorMiddle: String?,
        @SerializedName("gradientColorStart")
        var gradientColorStart: String?) : Serializable
