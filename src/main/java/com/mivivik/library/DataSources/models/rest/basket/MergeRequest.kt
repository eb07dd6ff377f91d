/*
 * Gson request body pairing a list of ClientObject entries with Parameters; the list and its
 * elements may be null.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.google.gson.annotations.SerializedName

data class MergeRequest(
    @SerializedName("ClientObjects") var clientObjects: List<ClientObject?>?,
    @SerializedName("Parameters") var parameters: Parameters?
)
