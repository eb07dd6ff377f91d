/*
 * Gson fills message and success from JSON; either stays null when the key is missing.
 */
package com.mivivik.library.Rest.model

import com.google.gson.annotations.SerializedName

data class ValidVersionResponse (
    @SerializedName("message")
    var message: String?,
    @SerializedName("success")
    var success: Boolean?
)
