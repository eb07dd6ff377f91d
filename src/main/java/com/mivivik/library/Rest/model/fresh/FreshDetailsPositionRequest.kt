/*
 * Gson request body asking for the detail rows of one code, with paging and sorting options.
 */
package com.mivivik.library.Rest.model.fresh

import com.google.gson.annotations.SerializedName

data class FreshDetailsPositionRequest(
        @SerializedName("Kod")
        var code: String?,
        @SerializedName("PaginationOptions")
        var paginationOptions: PaginationOptions?,
        @SerializedName("SortOptions")
        var sortOptions: SortOptions?
) {

}
