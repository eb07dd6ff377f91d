package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

/**
 * Equality and hashing come only from the delivery number and status, the constructor properties.
 */
data class ComplaintDelivery(
    @SerializedName("DeliveryNumber")
    var deliveryNumber: String?,

    @SerializedName("DeliveryStatus")
    var deliveryStatus: String?
) : ComplainSpinnerType {


    // The delivery number is shown, not the stored name
    override var nameToDisplay: String? = null
        get() = deliveryNumber

    // Always reports DELIVERY, whatever was set
    override var complaintSpinnerType = ComplainSpinnerEnum.DELIVERY
        get() = ComplainSpinnerEnum.DELIVERY

    /**
     * False for a null or empty number; a string of spaces still counts as present.
     */
    fun isNotEmpty(): Boolean {
        val deliveryNumber = this.deliveryNumber
        return deliveryNumber != null && deliveryNumber.length > 0
    }
}
