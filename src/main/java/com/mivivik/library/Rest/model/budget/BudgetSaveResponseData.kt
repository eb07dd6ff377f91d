/*
 * Holds net and gross prices for a ware and the cart, plus a budget price, messages and a message
 * time. It also has a fetchBudgetStats flag that is marked transient, which Gson skips by default.
 * The two secondary constructors build an instance without a server response.
 */
package com.mivivik.library.Rest.model.budget

import com.google.gson.annotations.SerializedName

data class BudgetSaveResponseData(
        @SerializedName("TowarId") val wareId: String,
        @SerializedName("TowarNetto") val priceNetto: Double,
        @SerializedName("TowarBrutto") val priceBrutto: Double,
        @SerializedName("KoszykNetto") val cartNetto: Double,
        @SerializedName("KoszykBrutto") val cartBrutto: Double,
        @SerializedName("CenaBudzet") val budgetPrice: Double?,
        @SerializedName("Komunikat") val messages: List<String>?,
        @SerializedName("KomunikatCzas") val messagesTime: Int,
        @Transient var fetchBudgetStats: Boolean = true
) {

    /**
     * Zeroes all four prices and messagesTime and leaves messages null: ("A", 9.5, false) gives
     * prices 0.0 and budgetPrice 9.5.
     */
    constructor(wareId: String, budgetPrice: Double, fetchBudgetStats: Boolean):
            this(wareId, 0.0, 0.0, 0.0, 0.0, budgetPrice, null, 0, fetchBudgetStats)
    /**
     * Same as above, but keeps the given messages list.
     */
    constructor(wareId: String, budgetPrice: Double, fetchBudgetStats: Boolean, messages: List<String>):
            this(wareId, 0.0, 0.0, 0.0, 0.0, budgetPrice, messages, 0, fetchBudgetStats)

}
