/*
 * Gson model pairing a name with a file URL; Serializable so it can go through Java serialization.
 */
package com.mivivik.library.DataSources.models.rest.chemistryShelf

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Planogram(

        @field:SerializedName("Name")
        var name: String? = null,

        @field:SerializedName("FileUrl")
        var fileUrl: String? = null
) : Serializable
