/*
 * Extends CartItem with a group type and a group id, and copies them both ways between a stored
 * BasketItem and this cart item.
 */
package com.mivivik.library.DataSources.models.rest

import com.mivivik.library.DataSources.models.rest.basket.CartItem
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.google.gson.annotations.SerializedName

class CartItemDlx: CartItem() {
    @SerializedName("GroupType")
    var groupType: String? = null

    @SerializedName("GroupId")
    var groupId: String? = null

    /**
     * Fills the base fields first, then takes the group fields from basketItem, so a null
     * basketItem sets both to null. It returns this, which keeps the subclass type for the caller.
     */
    override fun fromOffersModel(
        basketItem: BasketItem?,
        offersModel: OffersModel,
        currentPieces: Double
    ): CartItemDlx {
        super.fromOffersModel(basketItem, offersModel, currentPieces)
        groupType = basketItem?.groupType
        groupId = basketItem?.groupId
        return this
    }

    /**
     * The base class builds or updates the BasketItem from old, and then this item's group fields
     * overwrite the result's.
     */
    override fun toBasketItem(old: BasketItem?): BasketItem = super.toBasketItem(old).apply {
        groupType = this@CartItemDlx.groupType
        groupId = this@CartItemDlx.groupId
    }
}
