/*
 * Holds one filter type's id and name, read by Gson from keys Id and Name.
 */
package com.mivivik.library.Rest.model.sale

import com.google.gson.annotations.SerializedName

data class Type(
        @SerializedName("Id")
        var id: String? = null,
        @SerializedName("Name")
        var name: String? = null
)
