/*
 * Same keys as SaveDealBonusResponse plus WartoscBrutto, with Komunikaty typed as a list of
 * strings.
 */
package com.mivivik.library.Rest.model.deal

import com.google.gson.annotations.SerializedName

/**
 * Wartosc and WartoscBrutto land in value and valueBrutto, while the other properties keep their
 * JSON key names in lower camel case.
 */
data class SaveDealDataResponse(
        @SerializedName("IloscZam")
        var iloscZam: Double?,
        @SerializedName("Komunikaty")
        var komunikaty: List<String>?,
        @SerializedName("OddzialReal")
        var oddzialReal: Any?,
        @SerializedName("PromocjaId")
        var promocjaId: String?,
        @SerializedName("TowarId")
        var towarId: String?,
        @SerializedName("TypOferty2")
        var typOferty2: Int?,
        @SerializedName("Wartosc")
        var value: Double?,
        @SerializedName("WartoscBrutto")
        var valueBrutto: Double?)
