/*
 * Gson maps "BRAK" to NO_OFFER and the other constants by their own names.
 */
package com.mivivik.library.Rest.model.offer_on_demand

import com.google.gson.annotations.SerializedName

enum class OfferStatusEnum{

    @SerializedName(value = "IN_PROGRESS")
    IN_PROGRESS,

    @SerializedName(value = "DONE")
    DONE,

    @SerializedName(value = "BRAK")
    NO_OFFER
}
