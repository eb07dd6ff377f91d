/*
 * Holds one promotion entry decoded by Gson, where each property is bound to a capitalised JSON
 * key through @SerializedName. The keys Name and Icon are stored as headerName and headerIcon, and
 * Type is decoded through the FastPacketType enum.
 */
package com.mivivik.library.DataSources.models.rest.bargainZone

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a key missing from the JSON leaves that property null. Code
 * that reads prices, quantities or type must handle null rather than assume a default.
 */
data class FastPacketPromotion(
        @SerializedName("CategorySap")
        var categorySap: String?,
        @SerializedName("FreeProductId")
        var freeProductId: String?,
        @SerializedName("FreeProductName")
        var freeProductName: String?,
        @SerializedName("FreeProductQuantity")
        var freeProductQuantity: Double?,
        @SerializedName("Image")
        var image: String?,
        @SerializedName("MaxQuantity")
        var maxQuantity: Int?,
        @SerializedName("NewPrice")
        var newPrice: Double?,
        @SerializedName("OldPrice")
        var oldPrice: Double?,
        @SerializedName("ProducentMark")
        var producentMark: String?,
        @SerializedName("ProductId")
        var productId: String?,
        @SerializedName("ProductName")
        var productName: String?,
        @SerializedName("PromotionId")
        var promotionId: String?,
        @SerializedName("RequiredQuantity")
        var requiredQuantity: Double?,
        @SerializedName("Type")
        var type: FastPacketType?,
        @SerializedName("Vat")
        var vat: Int?,
        @SerializedName("Name")
        var headerName: String?,
        @SerializedName("Icon")
        var headerIcon: String?,
        @SerializedName("AmountInCart")
        var amountInCart: Double?
)
