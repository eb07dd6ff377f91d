/*
 * Gson maps short server codes to badge states; a code matching no constant deserializes to null.
 */
package com.mivivik.library.Rest.model.deluxe

import com.google.gson.annotations.SerializedName

enum class BadgeStatus {

    @SerializedName("CS")
    PARTIALLY_FULFILLED,

    @SerializedName("A")
    ACTIVATED,

    @SerializedName("S")
    READY_FOR_ACTIVATION,

    @SerializedName("AW")
    ACTIVATED_LIMIT_USED,

}
