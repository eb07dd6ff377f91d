/*
 * One key/value pair that Gson maps from lowercase JSON keys; either side may be null.
 */
package com.mivivik.library.Rest.model

import com.google.gson.annotations.SerializedName

data class UserProperty(
        @SerializedName("klucz")
        var klucz: String?,
        @SerializedName("wartosc")
        var wartosc: String?
)
