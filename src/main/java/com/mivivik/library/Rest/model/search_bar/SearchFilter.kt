/*
 * A search request filter that Gson serializes, with each property sent under the capitalized JSON
 * key named in its annotation; it is Serializable, so it can also go through Java serialization.
 */
package com.mivivik.library.Rest.model.search_bar

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every criterion defaults to null except clientBudget, which defaults to false, so SearchFilter()
 * with no arguments yields a filter with no criteria set. Only search is a val and stays as given
 * at construction; the other criteria can be reassigned on an existing instance.
 */
data class SearchFilter (
        @SerializedName("Search")
        val search: String? = null,
        @SerializedName("Sort")
        var sort: String? = null,
        @SerializedName("CategoryName")
        var categoryName: String? = null,
        @SerializedName("CategoryLevel")
        var categoryLevel: String? = null,
        @SerializedName("Manufacturer")
        var manufacturer: List<String>? = null,
        @SerializedName("Brand")
        var brand: List<String>? = null,
        @SerializedName("Assortment")
        var assortment: AssortmentRequest? = null,
        @SerializedName("BrandTradis")
        var brandTradis: List<String>? = null,
        @SerializedName("Type")
        var type: List<String>? = null,
        @SerializedName("LeafletId")
        var leafletId: Int? = null,
        @SerializedName("Capacity")
        var capacity: List<String>? = null,
        @SerializedName("ClientsBudget")
        var clientBudget: Boolean? = false,
        @SerializedName("PreviousCategory")
        var previousCategory: String? = null
): Serializable
