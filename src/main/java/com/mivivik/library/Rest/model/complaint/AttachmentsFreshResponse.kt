/*
 * Gson maps a reply envelope whose Data holds FreshAttachments; Message is typed Any here, so any
 * JSON value type is accepted.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class AttachmentsFreshResponse(

    @SerializedName("Data")
    var freshAttachments: FreshAttachments?,

    @SerializedName("ErrorCode")
    var errorCode: Any?,

    @SerializedName("InnerException")
    var innerException: Any?,

    @SerializedName("Message")
    var message: Any?,

    @SerializedName("Success")
    var success: Boolean?
)
