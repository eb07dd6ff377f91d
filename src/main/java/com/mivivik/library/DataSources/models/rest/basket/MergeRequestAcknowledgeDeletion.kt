/*
 * Gson request body sending Parameters together with a list of DeletedObject entries under the
 * JSON key DeletedObjects.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.google.gson.annotations.SerializedName

data class MergeRequestAcknowledgeDeletion(
    @SerializedName("Parameters") var parameters: Parameters?,
    @SerializedName("DeletedObjects") var deletedObject: List<DeletedObject?>?
)
