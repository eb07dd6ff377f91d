/*
 * Gson model for cart replies that carry only a success flag.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.google.gson.annotations.SerializedName

data class BaseCartResponse (
        @SerializedName("Success")
        var success: Boolean?
)
