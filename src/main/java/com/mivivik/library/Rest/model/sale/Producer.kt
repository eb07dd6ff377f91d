/*
 * Holds a producer id and name, read by Gson from keys Id and Name.
 */
package com.mivivik.library.Rest.model.sale

import com.google.gson.annotations.SerializedName

data class Producer(
        @SerializedName("Id")
        var id: String? = null,
        @SerializedName("Name")
        var name: String? = null
)
