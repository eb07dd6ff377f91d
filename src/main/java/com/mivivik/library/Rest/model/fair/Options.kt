/*
 * Gson-mapped, Serializable pair of nullable margin strings, one general and one for mobile.
 */
package com.mivivik.library.Rest.model.fair

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Options(
    @SerializedName("margin")
    var margin: String?,
    @SerializedName("marginMobile")
    var marginMobile: String?
): Serializable
