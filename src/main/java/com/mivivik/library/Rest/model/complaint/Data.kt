/*
 * Gson model pairing a list of complaint products with a total count.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("Products")
    var products: List<ComplaintProduct>?,
    @SerializedName("TotalCount")
    var totalCount: Int?
) {
}
