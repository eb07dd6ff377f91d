/*
 * Gson reply to a deal-state update: a result string and a success flag.
 */
package com.mivivik.library.Rest.model.deal

import com.google.gson.annotations.SerializedName

data class UpdateDealStateResponse(
    @SerializedName("Result")
    var result: String?,

    @SerializedName("Success")
    var Success: Boolean?
)
