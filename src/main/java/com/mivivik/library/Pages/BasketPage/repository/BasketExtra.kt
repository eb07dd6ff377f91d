/*
 * Carries per-item cart extras between a stored BasketItem and another item. fromBasketItem
 * snapshots the extras, turning null strings into empty ones, and toBasketItem stamps the new edit
 * time before writing the extras back.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.OffersModel

class BasketExtra {

    var assortment = 0L
    var couponId: Int = 0
    var couponAmount: Int = 0
    var lastEditTimestamp: Long = 0L
    var lastEditTimestampOffline: Long = 0L
    var offersSourceJson = ""
    var groupType = ""
    var groupId = ""

    /**
     * Builds and returns a new instance and leaves the receiver's fields untouched.
     */
    fun fromBasketItem(basketItem: BasketItem): BasketExtra {
        val dbExtra = BasketExtra()
        dbExtra.apply {
            assortment = basketItem.assortment
            couponId = basketItem.couponId
            couponAmount = basketItem.couponAmount
            offersSourceJson = basketItem.offersSourceJson ?: ""
            lastEditTimestamp = basketItem.lastEditTimestamp
            lastEditTimestampOffline = basketItem.lastEditTimestampOffline
            groupType = basketItem.groupType ?: ""
            groupId = basketItem.groupId ?: ""
        }

        return dbExtra
    }

    /**
     * Update basket item with cart extras
     */
    fun toBasketItem(
        basketItem: BasketItem,
        offerExtra: BasketExtra?,
        editTimestamp: Long,
        rewriteDlx: Boolean = false
    ): BasketItem {
        // These two steps run even when offerExtra is null, so every item leaves with the given
        // edit timestamp and a new OffersModel holding only its wareId.
        basketItem.apply {
            this.lastEditTimestamp = editTimestamp
            offer = OffersModel().also { it.wareId = wareId }
        }

        if (offerExtra == null) {
            return basketItem
        }

        basketItem.apply {
            assortment = offerExtra.assortment
            couponId = offerExtra.couponId
            couponAmount = offerExtra.couponAmount
            offersSourceJson = offerExtra.offersSourceJson
            // lastEditTimestamp is not taken from offerExtra, because the editTimestamp argument
            // set above wins.
            lastEditTimestampOffline = offerExtra.lastEditTimestampOffline
            // Group type and id stay as they were on the item unless rewriteDlx is true.
            if (rewriteDlx) {
                groupType = offerExtra.groupType
                groupId = offerExtra.groupId
            }
        }

        return basketItem
    }
}
