/*
 * Gson model for a complaint popup reply: the Data payload plus status fields, all of them
 * nullable.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

/**
 * The Any? fields take whatever JSON shape the server sends for them.
 */
data class ComplaintPopupResponse (
        @SerializedName("Data")
        var complaintPopupProduct: ComplaintPopupProduct?,

        @SerializedName("ErrorCode")
        var errorCode: Any?,

        @SerializedName("InnerException")
        var innerException: Any?,

        @SerializedName("Message")
        var message: Any?,

        @SerializedName("Success")
        var success: Boolean?
)
