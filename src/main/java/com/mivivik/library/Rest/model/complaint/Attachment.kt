/*
 * Gson fills this attachment from JSON keys id, thumb and url; any missing key stays null.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class Attachment(

        @SerializedName("id")
        var id: Int?,

        @SerializedName("thumb")
        var thumb: String?,

        @SerializedName("url")
        var url: String?
)
