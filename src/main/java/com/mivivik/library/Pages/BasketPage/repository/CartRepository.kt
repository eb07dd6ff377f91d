/*
 * Contract for cart storage and cart operations, generic over the offer model type that cart rows
 * are read as. Lookups by ware id return the stored item, count, budget price or offer source
 * synchronously. Changes such as adding, merging, cleaning and deleting return RxJava Singles
 * whose emitted value reports the outcome. Most changes take an OfferSource, so the origin of the
 * update travels with it.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.models.rest.basket.BasketValueCartValue
import com.mivivik.library.DataSources.models.rest.basket.CartValue
import com.mivivik.library.DataSources.models.rest.basket.ClientObject
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Offer.shopping.UpdateCountShoppingList
import com.mivivik.library.Modules.Order.order_again_dialog.AddOrderAgain

import io.reactivex.Single

interface CartRepository<T : OffersModel> {
    fun getCartItem(wareId: String): BasketItem?
    fun getCartItemsCount(): Int
    fun getCartItemsDb(): List<T>
    fun getCartItemsDb(ids: List<String>): List<T>
    fun getCartItemsRawObs(): Single<List<BasketItem>>
    fun getCartValueDb(): CartValue

    fun getCartItemForPromotion(promotionId: String): List<BasketItem>
    fun getCartItemOfferSource(wareId: String): OfferSource

    fun getCartItemCount(wareId: String): Double?
    fun getCartItemBudgetPrice(wareId: String): Double?
    fun setCartItemBudgetPrice(wareId: String, newPrice: Double)

    /**
     * currentPieces is the new count and oldCount the previous one, so an implementation can tell
     * an increase from a decrease.
     */
    fun addToCart(basketItem: BasketItem?, offersModel: OffersModel, currentPieces: Double, oldCount: Double, source: OfferSource): Single<BasketValueCartValue>
    fun addToCartShoppingList(items: List<UpdateCountShoppingList>, shoppingListName: String, shoppingListId: Long, source: OfferSource): Single<Boolean>
    fun addToCartPacketPromotion(productsToAdd: List<AddToCartProductInfo>, promotionId: String, offerSource: OfferSource): Single<Boolean>

    fun cleanCartAndHistoricOrder(orderId: Int, source: OfferSource, orderAgain: AddOrderAgain): Single<String>
    fun mergeCartObs(basketItems: List<BasketItem>): Single<List<ClientObject>>
    /**
     * deactivateCoupons defaults to true. cleanWithSocketAssortment is nullable but has no
     * default, so callers must always pass it.
     */
    fun cleanCart(deactivateCoupons: Boolean = true, cleanWithSocketAssortment: List<Int>?, source: OfferSource): Single<Boolean>

    fun deleteProductFromCart(wareId: String): Single<BasketValueCartValue>
    fun deleteSelectedItemsFromCart(idsToDelete: List<String>, source: OfferSource, callbackFromRequests: () -> Unit): Single<Boolean>

    fun cleanCartAndAddMany(productsToAdd: List<AddToCartProductInfo>, cleanCart: Boolean, offerSource: OfferSource): Single<Boolean>
}
