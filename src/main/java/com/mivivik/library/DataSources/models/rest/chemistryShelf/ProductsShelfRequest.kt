/*
 * Holds optional filters for a shelf product search, which Gson writes under the capitalized keys
 * named in each SerializedName.
 */
package com.mivivik.library.DataSources.models.rest.chemistryShelf

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so a no-argument call builds a request with no filter set.
 */
data class ProductsShelfRequest(

        @SerializedName("SearchPhrase")
        var searchPhrase: String?= null,

        @SerializedName("Rack")
        var rack: Int? = null,

        @SerializedName("Shelf")
        var shelf: Int? = null,

        @SerializedName("CategoryLevel")
        var categoryLevel: Int? = null,

        @SerializedName("CategoryName")
        var categoryName: String? = null,

        @SerializedName("Brand")
        var brand: String? = null,

        @SerializedName("Manufacturer")
        var manufacturer: String? = null

): Serializable
