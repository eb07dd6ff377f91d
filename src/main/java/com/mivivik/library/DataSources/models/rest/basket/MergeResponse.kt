/*
 * Gson response wrapper holding a Success flag, a Message of any JSON type, and the merge payload
 * under the Data key.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.google.gson.annotations.SerializedName

data class MergeResponse(
    @SerializedName("Data") var dataMergeResponse: DataMergeResponse?,
    @SerializedName("Message") var message: Any?,
    @SerializedName("Success") var success: Boolean?
)
