/*
 * Search bar request body pairing optional pagination options with a SearchFilter, which Gson
 * writes under PaginationOptions and Filter.
 */
package com.mivivik.library.Rest.model.search_bar

import com.mivivik.library.DataSources.models.rest.searchProduct.PaginationOptions
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchBarRequest(
    @SerializedName("PaginationOptions") val paginationOptions: PaginationOptions?,
    @SerializedName("Filter") val filter: SearchFilter?
) : Serializable
