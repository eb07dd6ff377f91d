/*
 * Drops cart budget prices that no longer match their offers and re-saves them.
 * removeExpiredBudget validates prices online and syncs the cart first; removeExpiredBudget2 then
 * picks the affected basket items, resets their budget prices and re-saves each budget. It then
 * copies current offer prices into the basket in one DB transaction. When any price changed, it
 * asks the socket for a forced sync.
 */
package com.mivivik.library.Pages.BasketPage.services

import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Pages.BasketPage.CartSyncManager
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.budget.BudgetRequest
import com.mivivik.library.Rest.model.budget.BudgetSaveResponse
import com.mivivik.library.Utility.Tools
import com.inverce.mod.core.Log
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode

object BudgetManager {


    fun removeExpiredBudget(callback: () -> Unit) {
        // The two-argument subscribe runs on success and on error alike, so the result of the
        // validation is ignored and the cart sync always follows.
        Rest.apiOnline().validateBudgetPrices().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { _, _ ->
                CartSyncManager.sync(false, true) {
                    removeExpiredBudget2(callback)
                }
            }

    }

    fun removeExpiredBudgetOld(callback: () -> Unit) {
        CartSyncManager.sync(false, true) {
            removeExpiredBudget2(callback)
        }
    }

    fun removeExpiredBudget2(callback: () -> Unit) {
        // Basket items whose stored budget price is no longer valid for the current offer
        val itemsWithTimeOutBudget =
            CartSyncManager.Offline.itemsBasket().filter {
                // Items without an offer are never treated as expired.
                val offer = it.offer ?: return@filter false
                val walletPrice = it.budgetPrice
                val offerPrice = offer.nettoPrice
                val timeOutPromotion = !offer.budgetPromotionId.isNullOrEmpty() && offer.budgetPromotionId != "0"
                // A zero budget price counts as no budget. Example: budget price 10.0 with offer
                // price 12.0 is changed, while offer price 9.0 is not.
                val priceChanged = (walletPrice != 0.0 && offerPrice > walletPrice)
                (!timeOutPromotion && priceChanged) || (timeOutPromotion && priceChanged && offer.nettoPrice != it.nettoPrice)
            }
        // Budget prices are reset before the re-save requests below are sent.
        CartManager.getBaseCartRepositoryOnline().resetBudgetPricesOffer(itemsWithTimeOutBudget.toMutableList())

        // Each failed save becomes a negative response so that one failure does not fail the whole
        // zip, and any zip error becomes an empty list so that price validation still runs.
        Single.zip(itemsWithTimeOutBudget.map {
            val offer = it.offer ?: return@map null
            Rest.apiOnline().saveBudget(
                    BudgetRequest(offer.wareId, offer.nettoPrice, it.count, offer.budgetPromotionId, offer.vat)
            ).onErrorResumeNext {
                Single.just(BudgetSaveResponse(null, false))
            }
        }.filterNotNull()) { responses ->
            listOf(responses)
        }.onErrorResumeNext { Single.just(emptyList()) }.flatMap {
            // Runs on the io scheduler, so the DB transaction stays off the main thread.
            val validateState = validateOfferPrices()
            Single.just(validateState)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ priceDiffer ->
                callback()
                // callback has already run, so the forced sync happens after the caller continues.
                if (priceDiffer)
                    CartSyncManager.singOnlyForCallback {
                        CartManager.socket?.send { sendForceSync() }
                    }
            }, { error -> callback(); Log.e("Budget", "error sync $error") })
    }

    /**
     * Returns true if any basket item's netto price differed from its offer's. Netto value is
     * rounded HALF_UP to two decimals, so 3.335 × 3 = 10.005 becomes 10.01.
     */
    private fun validateOfferPrices(): Boolean {
        var priceDiffer = false
        DB.executeTransaction { wrapper ->
            CartSyncManager.Offline.itemsBasket().forEach {
                val offer = it.offer ?: return@forEach
                if (offer.nettoPrice != it.nettoPrice) {
                    priceDiffer = true
                    val count = it.count
                    it.nettoPrice = offer.nettoPrice
                    it.nettoValue = BigDecimal.valueOf(offer.nettoPrice)
                        .multiply(BigDecimal.valueOf(count))
                        .setScale(2, RoundingMode.HALF_UP)
                        .toDouble()
                    it.bruttoValue = Tools.computeBruttoPrice(offer.nettoPrice, offer.vat, count)
                    it.update(wrapper)
                }
            }
        }
        return priceDiffer
    }
}
