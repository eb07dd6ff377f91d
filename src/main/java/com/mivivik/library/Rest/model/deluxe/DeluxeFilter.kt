/*
 * Holds the filter values that Gson turns into JSON under the SerializedName keys. Most setters
 * store the value and then call onChanged, so one listener assigned to onChanged hears of each
 * such edit; onChanged is Transient, so Gson leaves it out of the JSON.
 */
package com.mivivik.library.Rest.model.deluxe

import com.mivivik.library.Pages.Filtering.models.base.common.sort.SortBy
import com.google.gson.annotations.SerializedName

class DeluxeFilter(promotionId: String = "") {

    /**
     * Has no custom setter, so changing promotionId never calls onChanged. It is written to JSON
     * under the key "filter".
     */
    @SerializedName("filter")
    var promotionId = promotionId

    // Called after any filter value is changed through its setter
    @Transient
    var onChanged: () -> Unit = {}

    @SerializedName("Search")
    var search: String? = ""
        set(value) {
            field = value
            // Runs after the field is written, so the listener reads the new value; it runs even
            // when the value is unchanged.
            onChanged()
        }

    @SerializedName("Category")
    var category: String? = ""
        set(value) {
            field = value
            onChanged()
        }

    @SerializedName("Sort")
    var sort: SortBy? = SortBy.DEFAULT
        set(value) {
            field = value
            onChanged()
        }

    @SerializedName("brand")
    var brand = ""
        set(value) {
            field = value
            onChanged()
        }

    @SerializedName("manufacturer")
    var manufacturer = ""
        set(value) {
            field = value
            onChanged()
        }

    @SerializedName("assortment")
    var assortment = ""
        set(value) {
            field = value
            onChanged()
        }

    @SerializedName("BrandTradis")
    var ownBrand = ""
        set(value) {
            field = value
            onChanged()
        }

    @SerializedName("Capacity")
    var capacity: List<String> = emptyList()
        set(value) {
            field = value
            onChanged()
        }

    @SerializedName("MarketOffer")
    var marketOffer = false
        private set

    @SerializedName("PromotionsOnly")
    var promotionsOnly = false
        private set
}
