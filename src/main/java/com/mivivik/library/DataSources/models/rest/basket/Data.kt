/*
 * Holds a parsed basket listing: the basket items, a total count, every item id and a
 * package-promotion flag. All are nullable, so callers must allow for missing keys.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.mivivik.library.DataSources.models.stored.BasketItem
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("AllItemsIds")
    var allItemsIds: List<String>?,
    @SerializedName("EnablePackagePromotion")
    var enablePackagePromotion: Boolean?,
    @SerializedName("Items")
    var items: List<BasketItem>?,
    @SerializedName("TotalCount")
    var totalCount: Int?
)
