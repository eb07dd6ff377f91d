/*
 * Gson maps each JSON key named in @SerializedName onto one Kotlin property of a single list item.
 * Every property is mutable and nullable, so a key missing from the JSON leaves that value null
 * and callers must check it.
 */
package com.mivivik.library.Rest.model.hits

import com.google.gson.annotations.SerializedName

/**
 * Prices and quantities are Double and vat is Int, so a fractional VAT value in the JSON fails
 * parsing.
 */
data class ExpiredHitItem(
    @SerializedName("CenaBudzet")
    var budgetPrice: Double?,
    @SerializedName("CenaNetto")
    var nettoPrice: Double?,
    @SerializedName("CenaNettoHit")
    var hitNettoPrice: Double?,
    @SerializedName("IloscOpakZbStr")
    var iloscOpakZbStr: String?,
    @SerializedName("IloscZam")
    var iloscZam: Double?,
    @SerializedName("JednostkaMiary")
    var jednostkaMiary: String?,
    @SerializedName("Paczka")
    var packa: Double?,
    @SerializedName("PimUrl")
    var pimUrl: String?,
    @SerializedName("PromocjaBudzetowaId")
    var budgetPromotionId: String?,
    @SerializedName("SposobPakowania")
    var sposobPakowania: Double?,
    @SerializedName("TowarId")
    var wareId: String?,
    @SerializedName("TowarNazwa")
    var wareName: String?,
    @SerializedName("VAT")
    var vat: Int?
)
