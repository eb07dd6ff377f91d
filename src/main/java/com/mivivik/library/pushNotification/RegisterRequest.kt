/*
 * Gson request body for push registration; construction fills the Android versions from AppInfo,
 * sets device to mobile, and takes sapid from the stored contractor value.
 */
package com.mivivik.library.pushNotification

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.Utility.AppInfo
import com.google.gson.annotations.SerializedName

class RegisterRequest {
    @SerializedName("code") var code: String? = null
    @SerializedName("password") var password: String? = null
    @SerializedName("token") var token: String? = null
    @SerializedName("sapid") var sapid: String? = null
    @SerializedName("deviceId") var deviceId: String? = null
    @SerializedName("androidVersion") var androidVersion: String? = AppInfo.systemVersion()
    @SerializedName("androidVersionApp") var androidVersionApp: String? = AppInfo.appVersion()
    @SerializedName("device") var device: String? = "mobile"
    @SerializedName("iosVersion") var iosVersion: String? = ""
    @SerializedName("iosVersionApp") var iosVersionApp: String? = ""

    init {
        // Replaces the null field default: a null or empty contractor value gives the fixed
        // ten-zero string, otherwise the stored contractor is sent.
        sapid = if (DataSource.CONTRACTOR.get().isNullOrEmpty()) "0000000000" else DataSource.CONTRACTOR.get()
    }
}
