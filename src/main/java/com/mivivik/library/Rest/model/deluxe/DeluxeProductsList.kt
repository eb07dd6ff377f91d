/*
 * Gson maps a product list response onto this data class; its lists and groups are nullable, so a
 * missing key leaves them null.
 */
package com.mivivik.library.Rest.model.deluxe

import com.google.gson.annotations.SerializedName

data class DeluxeProductsList(
    @SerializedName("HasAlcohols")
    val hasAlcohols: Boolean = false,
    @SerializedName("TotalCount")
    val totalCount: Int? = 0,
    @SerializedName("Categories")
    val categories: List<CategoriesItem>?,
    @SerializedName("Groups")
    val groups: GroupsInfo?,
    @SerializedName("Items")
    val items: List<DeluxeOffersModel>?,
    @SerializedName("SearchResponse")
    val searchResponse: List<SearchOption>?
)
