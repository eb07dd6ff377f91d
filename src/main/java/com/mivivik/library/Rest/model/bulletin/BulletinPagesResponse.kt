/*
 * Gson maps JSON onto this class: one leaflet's bulletin pages with its id, customer, date range
 * and total count.
 */
package com.mivivik.library.Rest.model.bulletin

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so absent keys stay null, and dates stay unparsed strings.
 */
data class BulletinPagesResponse(
    @SerializedName("bu")
    var bu: String?,
    @SerializedName("customerId")
    var customerId: String?,
    @SerializedName("dateFrom")
    var dateFrom: String?,
    @SerializedName("dateTo")
    var dateTo: String?,
    @SerializedName("leafletId")
    var leafletId: Int?,
    @SerializedName("pages")
    var pages: List<BulletinPage>?,
    @SerializedName("totalCount")
    var totalCount: Int?
)
