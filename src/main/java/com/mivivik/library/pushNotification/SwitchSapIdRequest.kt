/*
 * Gson request body that pairs a token with its new sapid.
 */
package com.mivivik.library.pushNotification

import com.google.gson.annotations.SerializedName

class SwitchSapIdRequest(
    @SerializedName("newSapid") var newSapid: String?,
    @SerializedName("token") var token: String?
)
