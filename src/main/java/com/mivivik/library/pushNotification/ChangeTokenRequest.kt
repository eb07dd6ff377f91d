/*
 * A Gson request body that carries one nullable token string.
 */
package com.mivivik.library.pushNotification

import com.google.gson.annotations.SerializedName

class ChangeTokenRequest {
    @SerializedName("token")
    var token: String? = null

    constructor(token: String?) {
        this.token = token
    }
}
