/*
 * Gson maps each constant from the exact string in its SerializedName; any other string gives
 * null.
 */
package com.mivivik.library.Rest.model.offer_on_demand

import com.google.gson.annotations.SerializedName

enum class ActualizationState(){
    @SerializedName(value = "W trakcie aktualizacji")
    DURING_REFRESH,

    @SerializedName(value = "Oferta zaktualizowana")
    REFRESH_FINISHED,

    @SerializedName(value = "OK")
    OK

}
