/*
 * A filter that Gson serializes, holding a date range, sort field, sort direction and status, each
 * a nullable string under its SerializedName key.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class ComplaintHistoryRequest(
    @SerializedName("DataOd")
    var dateFrom: String?,
    @SerializedName("DataDo")
    var dateTo: String?,
    @SerializedName("OrderBy")
    var orderBy: String?,
    @SerializedName("OrderDir")
    var orderDir: String?,
    @SerializedName("Status")
    var status: String?
)
