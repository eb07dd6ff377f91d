/*
 * Gson reads an attachment's name, MIME type and download URL from capitalized keys into
 * read-only, nullable fields.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class Attachments(

    @SerializedName("Name")
    val name: String?,

    @SerializedName("MimeType")
    val mimeType: String?,

    @SerializedName("DownloadUrl")
    val downloadUrl: String?
)
