/*
 * Bonus kinds as Gson reads them from server codes: budget or ware.
 */
package com.mivivik.library.Rest.model.deluxe

import com.google.gson.annotations.SerializedName

enum class BonusType {
    @SerializedName("BUDZET")
    Budget,

    @SerializedName("TOWAR")
    Ware
}
