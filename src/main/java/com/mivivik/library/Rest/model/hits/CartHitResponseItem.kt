/*
 * Holds one item of a cart hit response as plain Gson-mapped data: each property is read from the
 * JSON key named in its @SerializedName, not from its Kotlin name.
 */
package com.mivivik.library.Rest.model.hits

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so absent keys stay null; cenaBudzet is Any?, so a JSON number
 * arrives as Double and a JSON object as a map.
 */
data class CartHitResponseItem(
    @SerializedName("BU")
    var bU: String?,
    @SerializedName("CenaBudzet")
    var cenaBudzet: Any?,
    @SerializedName("CenaNetto")
    var hitNettoPrice: Double?,
    @SerializedName("KontrahentId")
    var kontrahentId: String?,
    @SerializedName("Modyfikacja")
    var modyfikacja: String?,
    @SerializedName("PromocjaHitDniaId")
    var hitPromotionId: String?,
    @SerializedName("AktualnyStan")
    var hitState: String?,
    @SerializedName("Status")
    var state: String?,
    @SerializedName("TowarId")
    var hitProductId: String?,
    @SerializedName("Utworzono")
    var utworzono: String?,
    @SerializedName("UzytkownikId")
    var uzytkownikId: Int?,
    @SerializedName("WartoscBrutto")
    var wartoscBrutto: Double?,
    @SerializedName("WartoscNetto")
    var wartoscNetto: Double?
)
