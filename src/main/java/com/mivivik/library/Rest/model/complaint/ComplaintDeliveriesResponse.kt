/*
 * Holds a parsed complaint-deliveries envelope, where Gson maps the Data array into
 * ComplaintDelivery items next to the status fields.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the Any? fields with whatever JSON shape arrives under their keys.
 */
data class ComplaintDeliveriesResponse (
        @SerializedName("Data")
        var data: List<ComplaintDelivery>?,

        @SerializedName("ErrorCode")
        var errorCode: Any?,

        @SerializedName("InnerException")
        var innerException: Any?,

        @SerializedName("Message")
        var message: Any?,

        @SerializedName("Success")
        var success: Boolean?
)
