/*
 * A Gson-mapped search recommendation whose text, type and two colour strings all default to null
 * when the JSON omits them.
 */
package com.mivivik.library.Rest.model.search_bar

import com.google.gson.annotations.SerializedName

data class SearchRecommendation(
        @SerializedName("backgroundColour")
        val backgroundColour: String? = null,
        @SerializedName("labelColour")
        val labelColour: String? = null,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("type")
        val type: String? = null)
