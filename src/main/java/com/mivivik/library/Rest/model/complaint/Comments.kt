/*
 * Gson builds one comment, turning the Date string into a Long through
 * DateStringToTimestampAdapter.
 */
package com.mivivik.library.Rest.model.complaint

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class Comments(

    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("Date")
    val date: Long?,

    @SerializedName("Sender")
    val sender: String?,

    @SerializedName("Message")
    val message: String?
) {
    /**
     * True only when sender equals COK in any letter case, so "cok" counts; a null sender gives
     * false.
     */
    val isCOK: Boolean
        get() = sender?.equals("COK", ignoreCase = true) ?: false
}
