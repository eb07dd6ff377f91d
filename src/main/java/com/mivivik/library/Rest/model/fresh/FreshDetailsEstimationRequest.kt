/*
 * Holds one estimation request for a ware as a data class. Gson reads and writes each property
 * under the JSON key named in its SerializedName annotation.
 */
package com.mivivik.library.Rest.model.fresh

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that property null.
 */
data class FreshDetailsEstimationRequest(
    @SerializedName("DeklaracjaIlosc")
    var declarationCount: Double?,
    @SerializedName("DeklaracjaIloscZmiana")
    var declarationCountChange: Double?,
    @SerializedName("DzienNumer")
    var dayNumber: Int?,
    @SerializedName("EstymacjaProcent")
    var estimationPercent: Int?,
    @SerializedName("FormEstymacjeNagId")
    var formEstimationNagId: Int?,
    @SerializedName("FormPozId")
    var formPozId: Int?,
    @SerializedName("Kod")
    var code: Int?,
    @SerializedName("TowarId")
    var wareId: String?,
)
