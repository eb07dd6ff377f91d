/*
 * Request body pairing a filter with pagination options; getLastOrderedCount stays false unless
 * the caller sets it.
 */
package com.mivivik.library.Rest.model.deluxe

import com.google.gson.annotations.SerializedName

data class DeluxeProductsRequest(
    @SerializedName("Filter")
    val filter: DeluxeFilter,
    @SerializedName("PaginationOptions")
    val paginationOptions: PaginationOptions,
    @SerializedName("GetLastOrderedCount")
    val getLastOrderedCount: Boolean = false
)
