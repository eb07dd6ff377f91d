/*
 * Gson reads a nullable code string from the JSON key code.
 */
package com.mivivik.library.pushNotification

import com.google.gson.annotations.SerializedName

data class CodeRegisterResponse(
    @SerializedName("code") var code: String?
)
