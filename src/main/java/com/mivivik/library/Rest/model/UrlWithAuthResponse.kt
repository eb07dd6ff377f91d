/*
 * Holds the single alt string that Gson reads from a response, null if the key is absent.
 */
package com.mivivik.library.Rest.model

import com.google.gson.annotations.SerializedName

data class UrlWithAuthResponse(
        @SerializedName("alt")
        var alt: String?
)
