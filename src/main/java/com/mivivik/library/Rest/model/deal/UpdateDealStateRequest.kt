/*
 * Gson request body carrying an edit flag and a promotion id.
 */
package com.mivivik.library.Rest.model.deal

import com.google.gson.annotations.SerializedName

data class UpdateDealStateRequest(
    @SerializedName("Edit")
    var edit: Boolean?,

    @SerializedName("PromocjaId")
    var promotionId: String?
)
