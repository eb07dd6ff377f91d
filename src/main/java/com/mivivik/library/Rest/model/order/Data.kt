/*
 * Gson-mapped payload pairing a message string with a redirect string, both nullable.
 */
package com.mivivik.library.Rest.model.order

import com.google.gson.annotations.SerializedName

data class Data(
        @SerializedName("Message")
        var message: String?,
        @SerializedName("Redirect")
        var redirect: String?
) {
}
