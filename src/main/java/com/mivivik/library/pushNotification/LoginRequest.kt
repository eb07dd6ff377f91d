/*
 * Gson writes fcmToken under the JSON key token, and password as is.
 */
package com.mivivik.library.pushNotification

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("token") var fcmToken: String?,
    @SerializedName("password") var password: String?
)
