/*
 * Carries the reply to an estimation request as a Gson-mapped data class: declared amount and its
 * change, a message, the ware id, and net and gross values.
 */
package com.mivivik.library.Rest.model.fresh

import com.google.gson.annotations.SerializedName

data class FreshDetailsEstimationResponse(
    @SerializedName("DeklaracjaIlosc")
    var declarationCount: Double?,
    @SerializedName("DeklaracjaIloscZmiana")
    var declarationCountChange: Double?,
    @SerializedName("Komunikat")
    var communique: String?,
    @SerializedName("TowarId")
    var wareId: String?,
    @SerializedName("WartoscNetto")
    var nettoWorth: Double?,
    @SerializedName("WartoscBrutto")
    var bruttoWorth: Double?,
)
