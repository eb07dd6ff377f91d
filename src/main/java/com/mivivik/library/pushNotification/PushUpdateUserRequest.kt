/*
 * Gson request body for updating a push-notification user: Android system and app versions, a
 * password, and iOS fields that default to empty.
 */
package com.mivivik.library.pushNotification

import com.google.gson.annotations.SerializedName

data class PushUpdateUserRequest(
    @SerializedName("androidVersion") var androidVersion: String?,
    @SerializedName("androidVersionApp") var androidVersionApp: String?,
    @SerializedName("iosVersion") var iosVersion: String = "",
    @SerializedName("iosVersionApp") var iosVersionApp: String = "",
    @SerializedName("password") var password: String?
)
