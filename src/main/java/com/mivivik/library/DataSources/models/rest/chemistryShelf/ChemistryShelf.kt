/*
 * Gson model placing a product on a rack and shelf at an order position, with its identifying, EAN
 * and retail price data. Every field is nullable and defaults to null, which gives a no-argument
 * constructor, so JSON keys that are missing stay null.
 */
package com.mivivik.library.DataSources.models.rest.chemistryShelf

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

data class ChemistryShelf(
        @field:SerializedName("Id")
        var shelfId: Long? = null,

        @field:SerializedName("ProductId")
        var shelfProductId: String? = null,

        @field:SerializedName("Name")
        var shelfProductName: String? = null,

        @field:SerializedName("ImageUrl")
        var shelfImageUrl: String? = null,

        @field:SerializedName("Rack")
        var shelfRack: Int? = null,

        @field:SerializedName("Shelf")
        var shelfShelf: Int? = null,

        @field:SerializedName("Order")
        var shelfOrder: Int? = null,

        @field:SerializedName("InPIM")
        var shelfInPIM: Boolean? = null,

        @field:SerializedName("Ean")
        var shelfEan: String? = null,

        @field:SerializedName("EanPack")
        var shelfEanPack: String? = null,

        @field:SerializedName("RetailPriceDateFrom")
        var retailPriceDateFrom: String? = null,

        @field:SerializedName("RetailPrice")
        var retailsPrice: Double? = null
) : BaseModel()
