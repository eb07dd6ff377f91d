/*
 * Holds a merge reply: the synchronization records the server returns and the synchronization time
 * string. Either may be null.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.google.gson.annotations.SerializedName

data class DataMergeResponse(
    @SerializedName("SynchronizationObjects")
    var clientObjects: List<ClientObject>?,
    @SerializedName("SynchronizationTime")
    var synchronizationTime: String?
)
