/*
 * Gson-mapped budget line whose Kotlin property names differ from the JSON keys given in
 * @SerializedName, all nullable.
 */
package com.mivivik.library.Pages.BasketPage.signalRSocket.model

import com.google.gson.annotations.SerializedName

data class BudgetSocket(
   @SerializedName("cenaBudzet")
   val budgetPrice: Double?,
   @SerializedName("iloscZam")
   val count: Double?,
   @SerializedName("promocjaBudzetowaId")
   val budgetPromotionId: String?,
   @SerializedName("towarId")
   val wareId: String?,
   @SerializedName("vat")
   val vat: Int?,
)
