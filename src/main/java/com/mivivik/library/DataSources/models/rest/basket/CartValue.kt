/*
 * Holds the basket totals that Gson reads from the server: the index count plus net and gross
 * values, along with two local fields. isEqual compares two carts, ignoring price differences that
 * formatting through Tools.asPriceWithout hides.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.mivivik.library.Utility.Tools
import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

data class CartValue(
    @SerializedName("IloscIndeksow")
    var indexCount: Int = 0,
    @SerializedName("WartoscBrutto")
    var valueBrutto: Double = 0.0,
    @SerializedName("WartoscNetto")
    var valueNetto: Double = 0.0,
    @Transient
    var contractorId: String = "",
    @Transient
    var isFair: Boolean = false
) : BaseModel() {

    /**
     * Null counts as unequal; net and gross are compared as formatted strings, not raw doubles.
     */
    fun isEqual(c: CartValue?) = if (c == null) false else
        indexCount == c.indexCount
                && contractorId == c.contractorId
                && isFair == c.isFair
                && Tools.asPriceWithout(valueNetto) == Tools.asPriceWithout(c.valueNetto)
                && Tools.asPriceWithout(valueBrutto) == Tools.asPriceWithout(c.valueBrutto)


}
