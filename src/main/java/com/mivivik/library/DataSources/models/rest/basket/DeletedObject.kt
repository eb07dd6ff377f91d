/*
 * Gson model of one deleted object: its key and operation under underscore-prefixed JSON keys,
 * plus an integer SynchronizationOperation.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.google.gson.annotations.SerializedName

data class DeletedObject(
    @SerializedName("_key")
    var key: String?,
    @SerializedName("_operation")
    var operation: String?,
    @SerializedName("SynchronizationOperation")
    var synchronizationOperation: Int?
)
