/*
 * Request body that Gson writes under the keys Path and RequestedClientId.
 */
package com.mivivik.library.Rest.model

import com.google.gson.annotations.SerializedName

data class UrlWithAuthRequest(
        @SerializedName("Path")
        var path: String?,
        @SerializedName("RequestedClientId")
        var requestedClientId: String?
)
