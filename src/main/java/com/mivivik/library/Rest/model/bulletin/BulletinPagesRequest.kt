/*
 * JSON body that names a bulletin by leafletId and the pages wanted in pageNumbers, along with bu,
 * customerId and two Boolean flags.
 */
package com.mivivik.library.Rest.model.bulletin

import com.google.gson.annotations.SerializedName

/**
 * With default settings Gson skips null properties, so a null here leaves its key out.
 */
data class BulletinPagesRequest(
        @SerializedName("bu")
        var bu: String?,

        @SerializedName("customerId")
        var customerId: String?,

        @SerializedName("leafletId")
        var leafletId: Int?,

        @SerializedName("pageCount")
        var pageCount: Boolean?,

        @SerializedName("pageNumbers")
        var pageNumbers: List<Int>?,

        @SerializedName("pagesByPageId")
        var pagesByPageId: Boolean?
)
