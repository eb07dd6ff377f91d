/*
 * Wraps a list of ExpiredHitItem entries with the TotalCount value; either stays null when the
 * JSON omits it.
 */
package com.mivivik.library.Rest.model.hits

import com.google.gson.annotations.SerializedName

data class ExpiredHitResponse(
    @SerializedName("Items")
    var items: List<ExpiredHitItem>?,
    @SerializedName("TotalCount")
    var totalCount: Int?
)
