/*
 * Search bar response read by Gson: product items with a total count, search responses and
 * categories as named value lists, and a group block; any field may be null.
 */
package com.mivivik.library.Rest.model.search_bar

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchBarResponse(
    @SerializedName("Items") val items: List<ItemOfferData>? = null,
    @SerializedName("TotalCount") val totalCount: Int? = null,
    @SerializedName("SearchResponse") val searchResponse: List<SearchDataResponse>? = null,
    @SerializedName("Groups") val groups: SearchGroup? = null,
    @SerializedName("Categories") val categories: List<SearchDataResponse>? = null
) : Serializable
