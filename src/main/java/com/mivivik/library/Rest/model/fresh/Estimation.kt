/*
 * Gson-mapped estimation record whose Polish JSON keys map to English property names, with both
 * date fields read through DateStringToTimestampAdapter into Long values.
 */
package com.mivivik.library.Rest.model.fresh

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Declaration counts are Double, so they may be fractional; a missing key, including a date,
 * leaves its property null.
 */
data class Estimation(
    @SerializedName("DataUwolnienia")
    @JsonAdapter(DateStringToTimestampAdapter::class)
    var releaseDate: Long?,
    @SerializedName("DeklaracjaIlosc")
    var declarationCount: Double?,
    @SerializedName("DeklaracjaIloscZmiana")
    var declarationCountChange: Double?,
    @SerializedName("DostawaData")
    @JsonAdapter(DateStringToTimestampAdapter::class)
    var deliveryDate: Long?,
    @SerializedName("DzienNumer")
    var dayNumber: Int?,
    @SerializedName("FormPozId")
    var formPozId: Int?
)
