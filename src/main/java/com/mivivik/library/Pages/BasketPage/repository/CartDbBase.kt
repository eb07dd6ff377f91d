/*
 * Reads and updates stored cart rows through DBFlow, in the BasketFairItem or BasketItem table
 * chosen by isFair and filtered to the current contractor-with-login value. Several CartRepository
 * operations return constant results (empty lists, true, an empty string) without touching
 * storage. The budget-price methods recompute netto and brutto values, save the rows and then call
 * CartManager.refreshDbCartBg.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.rest.basket.ClientObject
import com.mivivik.library.DataSources.models.stored.BasketFairItem
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.BasketItem_Table
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Order.order_again_dialog.AddOrderAgain
import com.mivivik.library.Utility.Tools
import com.raizlabs.android.dbflow.sql.language.SQLite

import io.reactivex.Single

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

abstract class CartDbBase<T : OffersModel, B : BasketItem>(isFair: Boolean) : CartRepository<T> {

    /**
     * Resolved once at construction from isFair, and every query below reads this table.
     */
    val clazz = getClazz(isFair) as Class<B>

    override fun getCartItemsRawObs(): Single<List<BasketItem>> = Single.just(emptyList())

    override fun getCartItemsCount(): Int {
        // Counts rows rather than quantities, so an item with count 5 adds 1.
        return SQLite.selectCountOf().from(clazz).where(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN())).count().toInt()
    }

    override fun mergeCartObs(basketItems: List<BasketItem>): Single<List<ClientObject>> {
        return Single.just(emptyList())
    }

    /**
     * Matches on both wareId and contractor, so the same ware under another contractor is not
     * returned, and querySingle yields null when no row matches.
     */
    override fun getCartItem(wareId: String): BasketItem? {
        return SQLite.select().from(clazz).where(BasketItem_Table.wareId.eq(wareId))
            .and(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN())).querySingle()
    }

    override fun getCartItemCount(wareId: String): Double? {
        return getCartItem(wareId)?.count?.toDouble()
    }


    /**
     * Returns the stored budget price only when the item's offer has a non-empty
     * budgetPromotionId. A missing item, offer or id gives null.
     */
    override fun getCartItemBudgetPrice(wareId: String): Double? = getCartItem(wareId)?.run { if ((offer?.budgetPromotionId ?: "").isNotEmpty()) budgetPrice else null }

    override fun setCartItemBudgetPrice(wareId: String, newPrice: Double) {
        getCartItem(wareId)?.let {
            it.budgetPrice = newPrice
            // A budget price of 0.0 counts as unset, so the netto price is used instead.
            val price = if (it.budgetPrice != 0.0) it.budgetPrice else it.nettoPrice
            // Price and count are each rounded to 7 significant digits before multiplying, and the
            // product is then rounded half-up to 2 decimals. For example, price 12.345 and count 3
            // give 37.035, which is stored as 37.04.
            it.nettoValue = BigDecimal(price).round(MathContext.DECIMAL32).multiply(BigDecimal(it.count).round(MathContext.DECIMAL32)).setScale(2, RoundingMode.HALF_UP).toDouble()
            // VAT falls back to 0 when no offer model exists for the ware.
            val vat = OffersModel.findByOfferModel(wareId)?.vat ?: 0
            it.bruttoValue = Tools.computeBruttoPrice(price, vat, it.count)
            it.save()
        }
        // Runs even when no item matched and nothing was saved.
        CartManager.refreshDbCartBg()
    }

    /**
     * Resets each item's budget price to its offer's netto price and recomputes values as
     * setCartItemBudgetPrice does, saving all rows in one transaction. A null list, null items and
     * items without an offer are skipped.
     */
    fun resetBudgetPricesOffer(basketItems: MutableList<out BasketItem>?) {
        DB.executeTransaction { wrapper ->
            basketItems?.forEach { basketItem ->
                basketItem?.offer?.let {
                    // Because budgetPrice now equals the offer's netto price, the item's own netto
                    // price below is used only when that value is 0.0.
                    basketItem.budgetPrice = it.nettoPrice
                    val price = if (basketItem.budgetPrice != 0.0) basketItem.budgetPrice else basketItem.nettoPrice
                    basketItem.nettoValue = BigDecimal(price).round(MathContext.DECIMAL32).multiply(BigDecimal(basketItem.count).round(MathContext.DECIMAL32)).setScale(2, RoundingMode.HALF_UP).toDouble()
                    val offerModel = OffersModel.findByOfferModel(basketItem.wareId)
                    basketItem.bruttoValue = Tools.computeBruttoPrice(price, offerModel?.vat ?: 0, basketItem.count)
                    it.apply {
                        // Copies the offer's budget promotion id onto the item so it is saved with
                        // the row.
                        basketItem.budgetPromotionIdFromServer = it.budgetPromotionId
                    }
                    basketItem.save(wrapper)
                }
            }
        }
        // Called once after the whole transaction, not once per item.
        CartManager.refreshDbCartBg()
    }

    override fun cleanCartAndAddMany(productsToAdd: List<AddToCartProductInfo>, cleanCart: Boolean, offerSource: OfferSource): Single<Boolean> = Single.just(true)

    override fun addToCartPacketPromotion(productsToAdd: List<AddToCartProductInfo>, promotionId: String, offerSource: OfferSource): Single<Boolean> = Single.just(true)

    /**
     * Throws NullPointerException when no row exists for the ware.
     */
    override fun getCartItemOfferSource(wareId: String): OfferSource = getCartItem(wareId)!!.offerSource

    override fun cleanCartAndHistoricOrder(orderId: Int, source: OfferSource, orderAgain: AddOrderAgain): Single<String> = Single.just("")

    private fun getClazz(isFair: Boolean): Class<out BasketItem> = when (isFair) {
        true -> BasketFairItem::class.java
        else -> BasketItem::class.java
    }

}
