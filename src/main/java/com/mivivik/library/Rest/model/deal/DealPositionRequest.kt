/*
 * Gson request body for a promotion's deal positions; searchPhrase travels under the JSON key
 * Filter, with manufacturer list, sorting and paging alongside.
 */
package com.mivivik.library.Rest.model.deal

import com.google.gson.annotations.SerializedName

data class DealPositionRequest(
        @SerializedName("PaginationOptions")
        var paginationOptions: PaginationOptions?,
        @SerializedName("PromoId")
        var promoId: String?,
        @SerializedName("SortOptions")
        var sortOptions: SortOptions?,
        @SerializedName("Filter")
        var searchPhrase: String?,
        @SerializedName("Manufacturers")
        var manufacturers: List<String>?

)
