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


    private var nameToDisplay: String? = null

    private var complaintSpinnerType = ComplainSpinnerEnum.DELIVERY

    // Always reports DELIVERY, whatever was set
    override fun getComplaintSpinnerType() = ComplainSpinnerEnum.DELIVERY

    override fun setComplaintSpinnerType(type: ComplainSpinnerEnum) {
        this.complaintSpinnerType = type
    }

    // The delivery number is shown, not the stored name
    override fun getNameToDisplay(): String? {
        return deliveryNumber
    }

    override fun setNameToDisplay(nameToDisplay: String?) {
        this.nameToDisplay = nameToDisplay
    }

    /**
     * False for a null or empty number; a string of spaces still counts as present.
     */
    fun isNotEmpty(): Boolean {
        val deliveryNumber = this.deliveryNumber
        return deliveryNumber != null && deliveryNumber.length > 0
    }
}
