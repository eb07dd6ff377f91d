/*
 * Gson model of one named parameter, with its Value as a string and an integer ValueType code.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.google.gson.annotations.SerializedName

data class Parameter(
        @SerializedName("Name") var name: String?,
        @SerializedName("Value") var value: String?,
        @SerializedName("ValueType") var valueType: Int?
)
