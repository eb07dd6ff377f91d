/*
 * Gson fills this from a JSON response, and any key absent from the JSON leaves its property null.
 */
package com.mivivik.library.Rest.model.deal

import com.google.gson.annotations.SerializedName

/**
 * Komunikaty elements and OddzialReal stay untyped Any, so callers must cast them.
 */
data class SaveDealBonusResponse(
        @SerializedName("IloscZam")
        var iloscZam: Double?,
        @SerializedName("Komunikaty")
        var komunikaty: List<Any?>?,
        @SerializedName("OddzialReal")
        var oddzialReal: Any?,
        @SerializedName("PromocjaId")
        var promocjaId: String?,
        @SerializedName("TowarId")
        var towarId: String?,
        @SerializedName("TypOferty2")
        var typOferty2: Int?,
        @SerializedName("Wartosc")
        var wartosc: Double?
)
