/*
 * Carries the search text, filters and paging values for a complaint products request; Gson writes
 * each property under the key named in its SerializedName, and every field may be null.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class ComplaintProductsExcessRequest(
    @SerializedName("daysNumber")
    var daysNumber: Int?,
    @SerializedName("deliveryNumber")
    var deliveryNumber: String?,
    @SerializedName("fresh")
    var fresh: Boolean?,
    @SerializedName("invoiceNumber")
    var invoiceNumber: String?,
    @SerializedName("search")
    var search: String?,
    @SerializedName("size")
    var size: Int?,
    @SerializedName("skip")
    var skip: Int?
)
