/*
 * Holds one product record that Gson reads from or writes to JSON. Each @SerializedName maps a
 * server key to a Kotlin property, and the Estymacje key maps to a nested list of Estimation
 * objects.
 */
package com.mivivik.library.Rest.model.fresh

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a key missing from the JSON leaves that property null, and
 * callers must null-check before using it.
 */
data class FreshProduct(
    @SerializedName("CenaNetto")
    var priceNetto: Double?,
    @SerializedName("CenaBrutto")
    var priceBrutto: Double?,
    @SerializedName("EstymacjaProcent")
    var ectimationPercent: Int?,
    @SerializedName("Estymacje")
    var ectimations: List<Estimation>?,
    @SerializedName("FormEstymacjeNagId")
    var fromEstimationNagId: Int?,
    @SerializedName("FormPozId")
    var formPozId: Int?,
    @SerializedName("IloscDni")
    var dayNumber: Int?,
    @SerializedName("Indeks")
    var wareId: String?,
    @SerializedName("JM")
    var jM: String?,
    @SerializedName("Paczka")
    var packageAmount: Double?,
    @SerializedName("ProducentNazwa")
    var manufacturerName: String?,
    @SerializedName("SposobPakowania")
    var saleUnit: Double?,
    @SerializedName("TowarNazwa")
    var wareName: String?,
    @SerializedName("WartoscNetto")
    var nettoValue: Double?,
    @SerializedName("WartoscBrutto")
    var bruttoValue: Double?
)
