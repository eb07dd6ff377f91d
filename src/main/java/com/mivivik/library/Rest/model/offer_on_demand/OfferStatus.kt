/*
 * Pairs a contractor id with an offer status that Gson parses.
 */
package com.mivivik.library.Rest.model.offer_on_demand

import com.google.gson.annotations.SerializedName

data class OfferStatus(
    @SerializedName(value = "KontrahentId")
    var contractorId: String?,

    @SerializedName(value = "Status")
    var status: OfferStatusEnum?,
) {

    fun isFinished() = status == OfferStatusEnum.DONE

    /**
     * A missing or unrecognised status is null and counts as an error, like NO_OFFER; IN_PROGRESS
     * is neither finished nor an error.
     */
    fun isFinishedError() = status == OfferStatusEnum.NO_OFFER || status == null
}
