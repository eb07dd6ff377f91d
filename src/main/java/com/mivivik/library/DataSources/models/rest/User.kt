/*
 * Gson-mapped user record whose JSON keys differ from its property names; all fields are nullable,
 * and banerPlik accepts any JSON value.
 */
package com.mivivik.library.DataSources.models.rest

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("BanerPlik")
    var banerPlik: Any?,
    @SerializedName("Id")
    var id: Int?,
    @SerializedName("Ilosc")
    var ilosc: String?,
    @SerializedName("Nazwa")
    var nazwa: String?,
    @SerializedName("Typ")
    var typ: String?
)
