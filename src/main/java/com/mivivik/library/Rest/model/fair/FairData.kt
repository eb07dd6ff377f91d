/*
 * Holds a fair's name and URL parsed from JSON.
 */
package com.mivivik.library.Rest.model.fair

import com.google.gson.annotations.SerializedName

data class FairData(
    @SerializedName("name")
    var name: String?,

    @SerializedName("url")
    var url: String?,

    )
