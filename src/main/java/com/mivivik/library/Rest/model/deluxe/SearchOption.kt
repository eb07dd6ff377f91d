/*
 * Pairs a search option name with its list of CategoryOption values read from JSON.
 */
package com.mivivik.library.Rest.model.deluxe

import com.google.gson.annotations.SerializedName

data class SearchOption(
        @SerializedName("values")
        val values: List<CategoryOption>?,
        @SerializedName("name")
        val name: String = "")
