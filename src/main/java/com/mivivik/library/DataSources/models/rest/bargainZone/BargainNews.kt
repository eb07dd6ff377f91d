/*
 * Gson-mapped news item with image, lead, title and URL strings, each of them nullable.
 */
package com.mivivik.library.DataSources.models.rest.bargainZone

import com.google.gson.annotations.SerializedName

data class BargainNews(
    @SerializedName("Image")
    var image: String?,
    @SerializedName("Lead")
    var lead: String?,
    @SerializedName("Title")
    var title: String?,
    @SerializedName("Url")
    var url: String?
)
