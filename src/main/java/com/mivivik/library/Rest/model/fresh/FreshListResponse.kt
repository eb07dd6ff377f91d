/*
 * Gson response holding one page of FreshItem rows, a TotalCount value and an untyped column
 * order.
 */
package com.mivivik.library.Rest.model.fresh

import com.google.gson.annotations.SerializedName

data class FreshListResponse(

        @SerializedName("GridColumnOrder")
        var gridColumnOrder: Any?,

        @SerializedName("Items")
        var items: List<FreshItem>?,

        @SerializedName("TotalCount")
        var totalCount: Int?
) {

}
