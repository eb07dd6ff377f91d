/*
 * Gson maps "BRAK" to NO_OFFER and the other two constants by their own names.
 */
package com.mivivik.library.Rest.model.offer_on_demand

import com.google.gson.annotations.SerializedName

enum class OfferStateEnum {
    @SerializedName(value = "OK")
    OK,

    @SerializedName(value = "BRAK")
    NO_OFFER,

    @SerializedName(value = "OLD")
    OLD
}
