/*
 * Gson-mapped, Serializable set of three nullable integer transparency values for start, middle
 * and finish.
 */
package com.mivivik.library.Rest.model.fair

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so a key missing from the JSON leaves its property null.
 */
data class TransparencyMobile(
    @SerializedName("transparencyFinish")
    var transparencyFinish: Int?,
    @SerializedName("transparencyMiddle")
    var transparencyMiddle: Int?,
    @SerializedName("transparencyStart")
    var transparencyStart: Int?
): Serializable
