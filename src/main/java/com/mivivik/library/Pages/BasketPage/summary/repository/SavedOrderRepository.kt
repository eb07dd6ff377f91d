/*
 * Reads, saves, cleans up and deletes the current user's saved orders and their basket items in
 * the local SQLite database through DBFlow query builders. Saved-order lookups are filtered by the
 * contractor id that DataSource holds when the call runs. getBasketItems loads a saved order and
 * turns its positions into BasketItem objects with computed netto and brutto values. saveOrderDb
 * writes a new order from basket items, and cleanUpAfterSavingOrder then clears the coupons on the
 * matching basket rows.
 */
package com.mivivik.library.Pages.BasketPage.summary.repository

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.BasketItem_Table
import com.mivivik.library.DataSources.models.stored.UserSavedOrder
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition
import com.mivivik.library.DataSources.models.stored.UserSavedOrder_Table
import com.mivivik.library.Utility.Tools
import com.raizlabs.android.dbflow.sql.language.SQLite
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

object SavedOrderRepository {
    /**
     * If no order matches, the positions are null and the result is an empty list. Items whose
     * wareId is not in checkedIds are dropped after mapping.
     */
    fun getBasketItems(checkedIds: List<String>, savedOrderId: Long): MutableList<BasketItem> {
        val savedOrder = getSavedOrder(savedOrderId)
        return savedOrder?.positions.mapPositionsToBasketItem()
            .filter { checkedIds.contains(it.wareId) }
            .toMutableList()
    }

    /**
     * Positions with a null model are skipped. The contractor fields are read from DataSource for
     * each item at mapping time.
     */
    private fun List<UserSavedOrderPosition>?.mapPositionsToBasketItem(): List<BasketItem> {
        return this?.filter { it.model != null }?.map { pos ->
            pos.model.let space@{
                return@space BasketItem().apply {
                    this.wareId = pos.wareId
                    this.contractorWithLogin = DataSource.CONTRACTOR_WITH_LOGIN()
                    this.contractorId = DataSource.CONTRACTOR.get()
                    this.offer = it
                    this.count = pos.count
                    this.nettoPrice = it.nettoPrice
                    // Price and count are each rounded to 7 significant digits, multiplied, then
                    // rounded HALF_UP to cents. For example, price 1.005 times count 3 gives
                    // 3.015, which becomes 3.02.
                    this.nettoValue = BigDecimal.valueOf(it.nettoPrice).round(MathContext.DECIMAL32)
                        .multiply(BigDecimal(this.count).round(MathContext.DECIMAL32))
                        .setScale(2, RoundingMode.HALF_UP)
                        .toDouble()
                    this.bruttoValue = Tools.computeBruttoPrice(
                        it.nettoPrice, it.vat,
                        this.count
                    )
                    // The assortment comes from the offer's offerTypeSecond.
                    this.assortment = it.offerTypeSecond.toLong()
                    this.nettoPrice = it.nettoPrice
                    this.couponAmount = pos.couponAmount
                    this.couponId = pos.couponId
                }
            }
        }.orEmpty()
    }

    /**
     * Returns true as soon as one item has a positive budget price that is below its netto price.
     */
    fun containsBudgetItem(cartItems: List<BasketItem>): Boolean {
        val newCartItems = cartItems.firstOrNull { it.budgetPrice > 0.0 && it.budgetPrice < it.nettoPrice}
        return if (newCartItems == null) {
            false
        } else {
            true
        }
    }

    /**
     * save() runs before setPositionsFromCart, so the order is already stored when the positions
     * are attached. The order total is the sum of the items' rounded nettoValue, narrowed to
     * Float.
     */
    fun saveOrderDb(list: List<BasketItem>) {
        val order = UserSavedOrder()
        order.apply {
            isFair = false
            priceNetto = list.map { it.nettoValue }.sum().toFloat()
            save()
        }
        order.setPositionsFromCart(list)
    }

    /**
     * Only the couponId column is reset to 0. Other fields on the matched basket rows keep their
     * values.
     */
    fun cleanUpAfterSavingOrder(cartItems: List<BasketItem>) {
        SQLite.update(BasketItem::class.java)
            .set(BasketItem_Table.couponId.eq(0))
            .where(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
            .and(BasketItem_Table.wareId.`in`(cartItems.map { it.wareId })).execute()
    }

    /**
     * Returns null when the id does not belong to the current contractor.
     */
    private fun getSavedOrder(savedOrderId: Long): UserSavedOrder? {
        return SQLite.select().from(UserSavedOrder::class.java)
            .where(UserSavedOrder_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
            .and(UserSavedOrder_Table.userSavedOrderId.eq(savedOrderId))
            .querySingle()
    }

    /**
     * A null id does nothing. The delete matches on the id alone, with no contractor filter.
     */
    fun deleteOrder(savedOrderId: Long?) {
        if (savedOrderId == null) return
        SQLite.delete().from(UserSavedOrder::class.java)
            .where(UserSavedOrder_Table.userSavedOrderId.eq(savedOrderId)).execute()
    }
}
