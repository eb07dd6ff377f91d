/*
 * A popup complaint: its id and its creation time, decoded to a Long.
 */
package com.mivivik.library.Rest.model.complaint

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Utworzono is parsed by DateStringToTimestampAdapter, not by Gson's default reader.
 */
data class PopupComplaint(
        @SerializedName("ComplaintId")
        var complaintId: String?,
        @SerializedName("Utworzono")
        @JsonAdapter(DateStringToTimestampAdapter::class)
        var created: Long?
)
