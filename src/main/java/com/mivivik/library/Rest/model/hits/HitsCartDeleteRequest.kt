/*
 * Holds a nullable list of string ids, written under the JSON key Ids.
 */
package com.mivivik.library.Rest.model.hits

import com.google.gson.annotations.SerializedName

data class HitsCartDeleteRequest(
    @SerializedName("Ids")
    var ids: List<String>?
)
