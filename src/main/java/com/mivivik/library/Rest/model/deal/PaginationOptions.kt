/*
 * Carries the Size and Skip page window and a GetTotalCount flag under Gson key names.
 */
package com.mivivik.library.Rest.model.deal

import com.google.gson.annotations.SerializedName

data class PaginationOptions(
        @SerializedName("GetTotalCount")
        var getTotalCount: Boolean?,
        @SerializedName("Size")
        var size: Int?,
        @SerializedName("Skip")
        var skip: Int?)
