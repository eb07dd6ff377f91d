/*
 * Models a complaint reason that Gson reads and a spinner shows; it always reports the REASON type
 * and displays its description, and its checks compare symbol against ComplaintReasonType codes.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class ComplaintReason(
    @SerializedName("Id")
    var id: Int?,
    @SerializedName("Opis")
    var description: String?,
    @SerializedName("Symbol")
    var symbol: String?
) : ComplainSpinnerType {

    // always reported as REASON, whatever was set
    override var complaintSpinnerType: ComplainSpinnerEnum = ComplainSpinnerEnum.REASON
        get() = ComplainSpinnerEnum.REASON

    // always displays the description; the stored value is not read
    override var nameToDisplay: String? = null
        get() = description


    fun isShortValidityDate(): Boolean {
        // True for either SHORT_VALIDITY_DATE or EXPIRED; a null symbol matches neither.
        return this.symbol == ComplaintReasonType.SHORT_VALIDITY_DATE.symbol || this.symbol == ComplaintReasonType.EXPIRED.symbol
    }

    fun isClientResign(): Boolean {
        return this.symbol == ComplaintReasonType.CLIENT_RESIGN.symbol
    }

    fun isNotEmpty(): Boolean {
        // False for a null or empty symbol.
        return !(symbol == null || symbol!!.isEmpty())
    }
}
