/*
 * Request body for sending a comment, holding a message and a NagId.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class SendComment(
        @SerializedName("Message")
        var message: String?,
        @SerializedName("NagId")
        var nagId: String?
)
