/*
 * Records a basket item deletion made offline in its own DBFlow table, as a copy of the item with
 * all quantities zeroed.
 */
package com.mivivik.library.DataSources.models.stored

import com.mivivik.library.DataSources.sources.DB
import com.raizlabs.android.dbflow.annotation.Table
import java.util.Date

@Table(
        name = "deletedCartItemsOffline",
        database = DB::class)
class DeletedCartItemsOffline() : BasketItem() {
    /**
     * Copies the item's identifying fields and netto price, zeroes count and both values, and
     * stamps lastEditTimestamp with the current epoch milliseconds.
     */
    constructor(basketItem: BasketItem) : this() {
        contractorId = basketItem.contractorId
        contractorWithLogin = basketItem.contractorWithLogin
        wareId = basketItem.wareId
        couponId = basketItem.couponId
        offerSource = basketItem.offerSource
        nettoPrice = basketItem.nettoPrice
        count = 0.0
        bruttoValue = 0.0
        nettoValue = 0.0
        lastEditTimestamp = Date().time
    }
}
