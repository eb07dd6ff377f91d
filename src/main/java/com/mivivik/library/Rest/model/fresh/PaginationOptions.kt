/*
 * Holds paging settings mapped by Gson; by default Gson leaves null fields out of its output.
 */
package com.mivivik.library.Rest.model.fresh

import com.google.gson.annotations.SerializedName

data class PaginationOptions(
    @SerializedName("GetTotalCount")
    var getTotalCount: Boolean?,
    @SerializedName("Size")
    var size: Int?,
    @SerializedName("Skip")
    var skip: Int?
)
