/*
 * Gson response holding one page of FreshProduct rows together with a TotalCount value.
 */
package com.mivivik.library.Rest.model.fresh

import com.google.gson.annotations.SerializedName

/**
 * Because gridColumnOrder is typed Any, Gson fills it with whatever generic maps, lists or
 * primitives the JSON holds.
 */
data class FreshDetailsPositionResponse(

        @SerializedName("GridColumnOrder")
        var gridColumnOrder: Any?,

        @SerializedName("Items")
        var items: List<FreshProduct>?,

        @SerializedName("TotalCount")
        var totalCount: Int?
) {

}
