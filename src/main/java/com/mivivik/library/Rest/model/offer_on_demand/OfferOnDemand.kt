/*
 * Holds one on-demand offer record that Gson parses, with DateStringToTimestampAdapter turning the
 * date string into a Long. Its two enum fields feed the checks for a no-offer banner and an
 * in-progress dialog.
 */
package com.mivivik.library.Rest.model.offer_on_demand

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class OfferOnDemand(
    @SerializedName(value = "Aktualizacja")
    var actualization: ActualizationState?,

    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName(value = "Data")
    var offerDate: Long?,

    @SerializedName(value = "KontrahentId")
    var contractorId: String?,

    @SerializedName(value = "Nazwa")
    var name: String?,

    @SerializedName(value = "Nip")
    var nip: String?,

    @SerializedName(value = "Skrot")
    var shortcut: String?,

    @SerializedName(value = "SkrotKh")
    var khShortcut: String?,

    @SerializedName(value = "Stan")
    var state: OfferStateEnum?,

) {

    /**
     * True for a NO_OFFER or OLD state; OK or null gives false.
     */
    fun isStateToShowNoCrmOfferBanner() = state == OfferStateEnum.NO_OFFER || state == OfferStateEnum.OLD

    /**
     * True only for DURING_REFRESH; REFRESH_FINISHED, OK or null gives false.
     */
    fun isStateToShowInProgressDialog() = actualization == ActualizationState.DURING_REFRESH
}
