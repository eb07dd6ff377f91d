/*
 * Holds the admin and user lists found under Data; either is null when its key is absent.
 */
package com.mivivik.library.DataSources.models.rest

import com.google.gson.annotations.SerializedName

data class ShoppingListHeadersData(
    @SerializedName("admin")
    var admin: List<Admin>?,

    @SerializedName("user")
    var user: List<User>?
)
