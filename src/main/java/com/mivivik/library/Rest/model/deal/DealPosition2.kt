/*
 * Mutable Gson-mapped deal line item whose Polish JSON keys map to English nullable properties.
 * Derived getters read those fields on each access: quantities fall back to 0.0, the image URL
 * passes through applyParamsToPimUrl, and the unit string is checked against unit codes. No state
 * is cached, so changing a field changes every getter built on it.
 */
package com.mivivik.library.Rest.model.deal

import com.mivivik.library.applyParamsToPimUrl
import com.google.gson.annotations.SerializedName

/**
 * Any field may be null when its key is absent from the response, so callers should prefer the
 * NotNull getters for arithmetic.
 */
data class DealPosition2(
        @SerializedName("Cena")
        var price: Double?,
        @Deprecated("this field is not in request, remove")
        @SerializedName("DealPozId")
        var dealPozId: String?,
        @SerializedName("IloscOpakowanie")
        var packageAmount: Double?,
        @SerializedName("IloscZam")
        var orderedAmount: Double?,
        @SerializedName("IloscZatwierdzona")
        var acceptedAmount: Double?,
        @SerializedName("JednostkaMiary")
        var unit: String?,
        @SerializedName("MaxIlosc")
        var maximalCount: Double?,
        @SerializedName("MinIlosc")
        var minimalCount: Double?,
        @SerializedName("Nazwa")
        var name: String?,
        @SerializedName("Paczka")
        var dealPackage: Double?,
        @SerializedName("PromocjaId")
        var promotionId: String?,
        @SerializedName("Top")
        var top: Boolean?,
        @SerializedName("TowarId")
        var wareId: String?,
        @SerializedName("Wartosc")
        var value: Double?,
        @SerializedName("ZamNagId")
        var zamNagId: String?,
        @SerializedName("PimUrl")
        var image: String?,
        @SerializedName("VAT")
        var vat: Int?,
        @SerializedName("ProducentNazwa")
        var manufacturer: String?,
        @SerializedName("CenaBrutto")
        var priceBrutto: Double?,
        @SerializedName("WartoscBrutto")
        var valueBrutto: Double?
) {

    val packageAmountNotNull: Double
        get() = packageAmount ?: 0.0

    /**
     * Exact, case-sensitive match: a unit of "opa" gives false.
     */
    val isOPAMeasurementUnit: Boolean
        get() = OPA == unit

    val imageUrl: String?
        get() = image?.applyParamsToPimUrl()

    /**
     * Concatenates promotion and ware ids with no separator, so a null part adds nothing:
     * promotionId "P1" and wareId "W9" give "P1W9".
     */
    val uniqueId: String
        get() = (promotionId ?: "") + (wareId ?: "")

    /**
     * Reads dealPackage (key Paczka), not packageAmount.
     */
    val saleUnit: Double
        get() = dealPackage ?: 0.0

    /**
     * Pins the JVM getter name Java callers see.
     */
    @get:JvmName("getdOrderedAmountNotNull")
    val dOrderedAmountNotNull: Double
        get() = orderedAmount ?: 0.0

    val minNotNull: Double
        get() = minimalCount ?: 0.0

    val maxNotNull: Double
        get() = maximalCount ?: 0.0

    /**
     * Case-insensitive substring test, so "KG" and "kgs" both match; a null unit gives false.
     */
    val isAlternativeMeasurementUnit: Boolean
        get() = unit?.toLowerCase()?.contains("kg") ?: false

}
