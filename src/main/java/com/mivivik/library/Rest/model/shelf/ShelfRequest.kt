/*
 * Holds the filters for a shelf query. Gson writes each field under the capitalized JSON key in
 * its annotation. Every field is nullable and defaults to null, so a request can be built with
 * only some filters set.
 */
package com.mivivik.library.Rest.model.shelf

import com.google.gson.annotations.SerializedName

data class ShelfRequest(
        @SerializedName("Brand")
        var brand : String? = null,
        @SerializedName("CategoryLevel")
        var categoryLevel : String? = null,
        @SerializedName("CategoryName")
        var categoryName : String? = null,
        @SerializedName("Manufacturer")
        var manufacturer : String? = null,
        @SerializedName("Rack")
        var rack : Int? = null,
        @SerializedName("SearchPhrase")
        var searchPhrase : String? = null,
        @SerializedName("Shelf")
        var shelf : Int? = null
)
