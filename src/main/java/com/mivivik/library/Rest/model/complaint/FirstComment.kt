/*
 * Gson model of a comment; the date stays an unparsed nullable string like sender and message.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class FirstComment(
    @SerializedName("Date")
    val date: String?,
    @SerializedName("Sender")
    val sender: String?,
    @SerializedName("Message")
    val message: String?
)
