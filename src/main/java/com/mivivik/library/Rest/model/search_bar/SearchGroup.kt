/*
 * A Gson-mapped search response that holds two optional lists of SearchDataResponse entries, under
 * the keys "groups" and "subgroups".
 */
package com.mivivik.library.Rest.model.search_bar

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchGroup(
        @SerializedName("groups")
        val groups: List<SearchDataResponse>?,
        @SerializedName("subgroups")
        val subgroups: List<SearchDataResponse>?
): Serializable
