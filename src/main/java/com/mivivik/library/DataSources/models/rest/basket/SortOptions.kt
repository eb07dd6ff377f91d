/*
 * Gson model holding an OrderBy and an OrderDir string, both empty by default.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.google.gson.annotations.SerializedName

class SortOptions {
    @SerializedName("OrderBy")
    var orderBy = ""
    @SerializedName("OrderDir")
    var orderDir = ""
}
