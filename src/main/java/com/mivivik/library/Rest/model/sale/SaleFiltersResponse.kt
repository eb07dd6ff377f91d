/*
 * Gathers the sale filter options that Gson reads from one JSON object into nullable lists of
 * categories, producers, promotion boxes, promotion types and types.
 */
package com.mivivik.library.Rest.model.sale

import com.google.gson.annotations.SerializedName

/**
 * Since message is typed Any, Gson fills it with whatever JSON value arrives, such as a string,
 * map or list.
 */
data class SaleFiltersResponse(
        @SerializedName("Categories")
        var categories: List<Category>? = null,
        @SerializedName("Message")
        var message: Any? = null,
        @SerializedName("Producers")
        var producers: List<Producer>? = null,
        @SerializedName("PromotionBoxes")
        var promotionBoxes: List<PromotionBoxes>? = null,
        @SerializedName("PromotionTypes")
        var promotionTypes: List<PromotionType>? = null,
        @SerializedName("Types")
        var types: List<Type>? = null
)
