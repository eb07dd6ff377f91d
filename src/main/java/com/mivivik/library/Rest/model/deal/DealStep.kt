/*
 * One price tier of a deal: a quantity threshold with its price.
 */
package com.mivivik.library.Rest.model.deal

import com.google.gson.annotations.SerializedName

data class DealStep(
        @SerializedName("Cena")
        var price: Double?,
        @SerializedName("Ilosc")
        var quantity: Double?
) {
    /**
     * Excluded by Gson, so it stays 0 until code sets it.
     */
    @Transient
    var percentage: Int = 0
}
