/*
 * Gson maps the Items and TotalCount JSON fields into these nullable properties.
 */
package com.mivivik.library.Rest.model.deal

import com.google.gson.annotations.SerializedName

data class DealListData (
    @SerializedName("Items")
    var items: List<DealListItem>?,
    @SerializedName("TotalCount")
    var totalCount: Int?
)
