/*
 * Gson-parsed reply holding an in-progress count and a list of LastComplaint entries, both
 * defaulting to null.
 */
package com.mivivik.library.DataSources.models.rest

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LastComplaintsResponse(
        @SerializedName("InProgress")
        var inProgress : Int? = null,

        @SerializedName("Complaints")
        var complaints : List<LastComplaint>? = null
) : Serializable
