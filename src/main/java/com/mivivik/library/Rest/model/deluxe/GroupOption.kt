/*
 * A named group and its count, read from lowercase JSON keys.
 */
package com.mivivik.library.Rest.model.deluxe

import com.google.gson.annotations.SerializedName

data class GroupOption(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("count")
    val count: Int = 0
)
