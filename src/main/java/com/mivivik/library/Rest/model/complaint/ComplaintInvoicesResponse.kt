/*
 * Holds a Gson-decoded reply listing complaint invoices, wrapped in a Success, Message and error
 * envelope.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON stays null.
 */
data class ComplaintInvoicesResponse(

    @field:SerializedName("Data")
    var data: List<ComplaintInvoice>?,

    @field:SerializedName("ErrorCode")
    var errorCode: Any?,

    @field:SerializedName("InnerException")
    var innerException: Any?,

    @field:SerializedName("Message")
    var message: Any?,

    @field:SerializedName("Success")
    var success: Boolean?

)
