/*
 * Gson serializes this filter with capitalized keys. Pagination and sorting are nested objects,
 * and every field is nullable, including the Boolean flags Finished and SubCategory.
 */
package com.mivivik.library.Rest.model.deal

import com.google.gson.annotations.SerializedName

data class DealListRequest(
    @SerializedName("Category")
    var category: String?,
    @SerializedName("DateFrom")
    var dateFrom: String?,
    @SerializedName("DateTo")
    var dateTo: String?,
    @SerializedName("Finished")
    var finished: Boolean?,
    @SerializedName("PaginationOptions")
    var paginationOptions: PaginationOptions?,
    @SerializedName("Product")
    var product: String?,
    @SerializedName("SortOptions")
    var sortOptions: SortOptions?,
    @SerializedName("SubCategory")
    var subCategory: Boolean?
)
