/*
 * Gson maps the JSON keys Items and TotalCount onto a list of DealPosition2 and a count.
 */
package com.mivivik.library.Rest.model.deal

import com.google.gson.annotations.SerializedName

data class DealsPositionData(
        @SerializedName("Items")
        var items: List<DealPosition2>?,
        @SerializedName("TotalCount")
        var totalCount: Int?)
