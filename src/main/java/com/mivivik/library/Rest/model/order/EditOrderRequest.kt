/*
 * Gson-mapped body with a BU string and a list of integer ZamIds, both nullable.
 */
package com.mivivik.library.Rest.model.order

import com.google.gson.annotations.SerializedName

data class EditOrderRequest(
    @SerializedName("BU")
    var bu: String?,
    @SerializedName("ZamIds")
    var zamIds: List<Int>?
) {
}
