/*
 * Carries one bulletin page as Gson decodes it: two file names, width and height, page id and
 * number, and a last-modification string. It does not extend BaseModel.
 */
package com.mivivik.library.Rest.model.bulletin

import com.google.gson.annotations.SerializedName

/**
 * All seven properties are nullable but have no defaults, so Kotlin callers must pass each one.
 */
data class BulletinPage(

        @SerializedName("bgFile")
        var bgFile: String?,

        @SerializedName("file")
        var file: String?,

        @SerializedName("height")
        var height: Int?,

        @SerializedName("lastModification")
        var lastModification: String?,

        @SerializedName("pageId")
        var pageId: Int?,

        @SerializedName("pageNumber")
        var pageNumber: Int?,

        @SerializedName("width")
        var width: Int?

)
