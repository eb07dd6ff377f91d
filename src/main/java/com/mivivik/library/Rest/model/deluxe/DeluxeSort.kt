/*
 * Sort modes that Gson writes as "Default", "ByUsed" or "ByBenefit"; each also carries a string
 * resource id for its label.
 */
package com.mivivik.library.Rest.model.deluxe

import com.mivivik.library.R
import com.google.gson.annotations.SerializedName

enum class DeluxeSort(val sortStringRes: Int) {
    @SerializedName("Default")
    DEFAULT(R.string.deluxe_sort_default),
    @SerializedName("ByUsed")
    BY_USED(R.string.deluxe_sort_by_used),
    @SerializedName("ByBenefit")
    BY_BENEFIT(R.string.deluxe_sort_by_benefit)
}
