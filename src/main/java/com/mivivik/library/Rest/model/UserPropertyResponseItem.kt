/*
 * Gson maps each JSON key named in @SerializedName onto the nullable key, desc and value fields.
 */
package com.mivivik.library.Rest.model

import com.google.gson.annotations.SerializedName

data class UserPropertyResponseItem(
        @SerializedName("Nazwa")
        var key: String?,
        @SerializedName("Opis")
        var desc: String?,
        @SerializedName("Wartosc")
        var value: String?
)
