/*
 * Holds a Gson-decoded complaint history reply: the Data array plus its status envelope.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

/**
 * ErrorCode, InnerException and Message are typed Any?, so Gson fills them with whatever JSON
 * shape arrives there.
 */
data class ComplaintHistoryResponse(

    @field:SerializedName("Data")
    var complaintHistoryList: List<ComplaintHistory>?,

    @field:SerializedName("ErrorCode")
    var errorCode: Any?,

    @field:SerializedName("InnerException")
    var innerException: Any?,

    @field:SerializedName("Message")
    var message: Any?,

    @field:SerializedName("Success")
    var success: Boolean?
)
