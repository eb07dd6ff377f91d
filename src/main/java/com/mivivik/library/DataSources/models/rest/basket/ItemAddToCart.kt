/*
 * Gson model of one basket line used when adding an item to the cart; every field is nullable, so
 * a missing JSON key leaves it null.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.google.gson.annotations.SerializedName

/**
 * Prices, quantities and values are held as strings rather than numbers, and cenaNegocjacjaMax is
 * typed Any?, so Gson fills it with whatever JSON type arrives.
 */
data class ItemAddToCart(
    @SerializedName("CenaNegocjacjaMax") var cenaNegocjacjaMax: Any?,
    @SerializedName("CenaNetto") var cenaNetto: String?,
    @SerializedName("IloscOpakZbStr") var iloscOpakZbStr: String?,
    @SerializedName("IloscZam") var iloscZam: String?,
    @SerializedName("SpelnionyPakiet") var spelnionyPakiet: Boolean?,
    @SerializedName("TowarId") var towarId: String?,
    @SerializedName("WartoscBrutto") var wartoscBrutto: String?,
    @SerializedName("WartoscNetto") var wartoscNetto: String?
)
