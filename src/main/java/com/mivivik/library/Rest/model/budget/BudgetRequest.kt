/*
 * Carries the ware id, budget price, ordered count, budget promotion id and VAT, each under its
 * @SerializedName JSON key.
 */
package com.mivivik.library.Rest.model.budget

import com.google.gson.annotations.SerializedName

/**
 * A plain class, so it has no generated equals, copy or toString.
 */
class BudgetRequest(
        @SerializedName("TowarId")
        val wareId: String,
        @SerializedName("CenaBudzet")
        val budgetPrice: Double,
        @SerializedName("IloscZam")
        val cartCount: Double,
        @SerializedName("PromocjaBudzetowaId")
        val budgetPromotionId: String,
        @SerializedName("Vat")
        val vat: Int

)
