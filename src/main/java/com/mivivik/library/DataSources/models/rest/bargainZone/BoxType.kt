/*
 * Box kinds read by Gson from one-letter codes; NEWS has no code, so Gson matches it by its
 * constant name.
 */
package com.mivivik.library.DataSources.models.rest.bargainZone

import com.google.gson.annotations.SerializedName

enum class BoxType {
    @SerializedName("C")
    PROMOTION,
    @SerializedName("K")
    COUPON,
    @SerializedName("P")
    FAST_PACKETS,
    NEWS
}
