/*
 * Gson-mapped body holding a nullable list of ZamIdxs strings; it has no default, so callers must
 * pass it.
 */
package com.mivivik.library.Rest.model.order

import com.google.gson.annotations.SerializedName

data class GetOrderRequest(
    @SerializedName("ZamIdxs")
    var zamIdxs: List<String>?
) {
}
