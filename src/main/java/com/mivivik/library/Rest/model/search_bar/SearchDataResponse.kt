/*
 * Named list of SearchValue entries, read from the lowercase keys name and values.
 */
package com.mivivik.library.Rest.model.search_bar

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchDataResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("values") val values: List<SearchValue>?
) : Serializable
