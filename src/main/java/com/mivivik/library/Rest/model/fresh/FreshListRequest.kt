/*
 * Gson request body for listing fresh items by date range, Ended flag and filter, with paging and
 * sorting.
 */
package com.mivivik.library.Rest.model.fresh

import com.google.gson.annotations.SerializedName

/**
 * Only dateFrom and dateTo default to null; callers must pass the other four, even if as null.
 */
data class FreshListRequest(
        @SerializedName("DateFrom")
        var dateFrom: String? = null,

        @SerializedName("DateTo")
        var dateTo: String? = null,

        @SerializedName("Ended")
        var ended: Boolean?,

        @SerializedName("Filter")
        var filter: FormListFilter?,

        @SerializedName("PaginationOptions")
        var paginationOptions: PaginationOptions?,

        @SerializedName("SortOptions")
        var sortOptions: SortOptions?
) {

}
