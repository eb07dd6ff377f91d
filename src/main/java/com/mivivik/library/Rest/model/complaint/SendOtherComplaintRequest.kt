/*
 * Request body carrying a single message string.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class SendOtherComplaintRequest(
        @SerializedName("Message ")
        var message: String?
)
