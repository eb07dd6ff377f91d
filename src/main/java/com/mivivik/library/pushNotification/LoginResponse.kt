/*
 * A Gson-mapped response that holds a nullable JWT string.
 */
package com.mivivik.library.pushNotification

import com.google.gson.annotations.SerializedName

class LoginResponse {
    @SerializedName("jwt")
    var jwt: String? = null

    constructor(jwt: String?) {
        this.jwt = jwt
    }
}
