/*
 * Wraps the fair page payload from the "data" key together with the response's success flag.
 */
package com.mivivik.library.Rest.model.fair

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FairPageResponse(
    @SerializedName("data")
    var fairResponse: FairPageData?,

    @SerializedName("success")
    var success: Boolean?,

    ) : Serializable
