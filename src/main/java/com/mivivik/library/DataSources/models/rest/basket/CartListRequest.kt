/*
 * Request body for listing the cart, with default sort options, fixed pagination values and an
 * empty filter index name.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.mivivik.library.DataSources.models.rest.searchProduct.PaginationOptions
import com.google.gson.annotations.SerializedName

class CartListRequest {
    @SerializedName("sortOptions")
    var sortOptions = SortOptions()
    @SerializedName("paginationOptions")
    var paginationOptions = PaginationOptions(0, 1000, true)
    @SerializedName("filterIndexName")
    var filterIndexName: String = ""
}
