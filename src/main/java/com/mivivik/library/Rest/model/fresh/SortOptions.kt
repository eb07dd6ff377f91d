/*
 * Holds sort settings mapped by Gson to OrderBy and OrderDir, both unchecked free-form strings.
 */
package com.mivivik.library.Rest.model.fresh

import com.google.gson.annotations.SerializedName

data class SortOptions(
    @SerializedName("OrderBy")
    var orderBy: String?,
    @SerializedName("OrderDir")
    var orderDir: String?
)
