/*
 * Paging request options, serialized by Gson under the capitalized names Size, GetTotalCount and
 * Skip.
 */
package com.mivivik.library.Rest.model.deluxe

import com.google.gson.annotations.SerializedName

data class PaginationOptions (
    @SerializedName("Size")
    val size: Int = 0,
    @SerializedName("GetTotalCount")
    val getTotalCount: Boolean = true,
    @SerializedName("Skip")
    val skip: Int = 0
)
