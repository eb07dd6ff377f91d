/*
 * Implements the cart repository entirely against the local database, with no network calls. Reads
 * query the basket-offers view and the cart value table, filtered by the current contractor.
 * Writes go through BasketUtils or through direct model deletes, and every mutating method ends
 * with CartManager.refreshDbCartBg() so the derived cart state is recomputed after the write.
 * Deletions are recorded through CartSyncManager.saveToDbDeletedOfflineItems;
 * deleteProductFromCart does this only when offline. Most methods do their work on the calling
 * thread before returning an already-completed Single, and only cleanCartAndAddMany defers its
 * work into a fromCallable.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Custom.view.product_counter_view.RefreshSmallCartListener
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.reporting.ecommerce.ProductReportRemoveFromCartData
import com.mivivik.library.DataSources.models.rest.basket.BasketValueCartValue
import com.mivivik.library.DataSources.models.rest.basket.CartValue
import com.mivivik.library.DataSources.models.rest.basket.CartValue_Table
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.BasketItem_Table
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.OffersModel_Table
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel_ViewTable
import com.mivivik.library.DataSources.models.stored.ViewSalePositions
import com.mivivik.library.DataSources.models.stored.ViewSalePositions_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.DataSources.utils.BasketUtils
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Offer.shopping.UpdateCountShoppingList
import com.mivivik.library.Pages.BasketPage.CartSyncManager
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Utility.Tools
import com.inverce.mod.core.IM
import com.inverce.mod.events.Event
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction

import io.reactivex.Single
import io.reactivex.Single.just
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Date

class BaseCartRepositoryOfflineImpl : CartDbBase<ViewBasketOffersModel, BasketItem>(false),
    CartRepository<ViewBasketOffersModel> {

    /**
     * Returns the current contractor's cart sorted ascending by ware name. The
     * contractor-with-login key keeps the carts of different logins apart.
     */
    override fun getCartItemsDb(): List<ViewBasketOffersModel> {
        return SQLite.select()
            .from(ViewBasketOffersModel::class.java)
            .where(ViewBasketOffersModel_ViewTable.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
            .orderBy(ViewBasketOffersModel_ViewTable.wareName, true)
            .queryList()
    }

    /**
     * Loads the full cart and then filters it in memory, so the result keeps name order. Ids that
     * are not in the cart are simply absent from the result.
     */
    override fun getCartItemsDb(ids: List<String>): List<ViewBasketOffersModel> {
        return getCartItemsDb().filter { it.wareId in ids }
    }

    /**
     * Falls back to a zero CartValue when the contractor has no stored row, so callers never get
     * null. The fallback is not saved.
     */
    override fun getCartValueDb(): CartValue {
        return SQLite.select()
            .from(CartValue::class.java)
            .where(CartValue_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
            .querySingle() ?: CartValue(0, 0.0, 0.0)
    }


    override fun addToCart(basketItem: BasketItem?, offersModel: OffersModel, currentPieces: Double, oldCount: Double, source: OfferSource): Single<BasketValueCartValue> {
        // The source is passed only when the count grows. For example, going from 2 to 5 pieces
        // carries the source, while going from 5 to 2 passes null.
        BasketUtils.get(false).set(offersModel, currentPieces, null, if (currentPieces > oldCount) source else null)
        CartManager.refreshDbCartBg()
        val cartItem = getCartItem(offersModel.wareId)

        return just(BasketValueCartValue(cartItem))
    }

    override fun addToCartShoppingList(items: List<UpdateCountShoppingList>, shoppingListName: String, shoppingListId: Long, source: OfferSource): Single<Boolean> {
        val date = Date().time
        items.forEach { item ->
            BasketUtils.cart().add(item.offer, item.amount.takeIf { it != 0.0 } ?: item.offer.saleUnit.toDouble(), source, date)
        }
        CartManager.refreshDbCartBg()
        return just(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    override fun cleanCart(deactivateCoupons: Boolean, cleanWithSocketAssortment: List<Int>?, source: OfferSource): Single<Boolean> {
        // Loads the stored rows to delete and, separately, a snapshot of the view taken before
        // deletion. The removal report needs that snapshot to carry each product's count and
        // position.
        SQLite.select()
            .from(BasketItem::class.java)
            .where(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
            .queryList()
            .let { basketItems ->
                SQLite.select(
                    ViewBasketOffersModel_ViewTable.wareId,
                    ViewBasketOffersModel_ViewTable.wareName,
                    ViewBasketOffersModel_ViewTable.count
                )
                    .from(ViewBasketOffersModel::class.java)
                    .where(ViewBasketOffersModel_ViewTable.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                    .orderBy(ViewBasketOffersModel_ViewTable.wareName, true)
                    .queryList()
                    .let { cartItems ->
                        CartSyncManager.saveToDbDeletedOfflineItems(basketItems)
                        // Deletes all rows in one transaction, only after they have been recorded
                        // as deleted offline items.
                        DB.executeTransaction(FastStoreModelTransaction.deleteBuilder(
                            FlowManager.getModelAdapter(BasketItem::class.java)).addAll(basketItems).build())
                        CartManager.refreshDbCartBg()
                        // Each reported position is the product's index in the name-sorted
                        // snapshot, so the third item by name is reported at position 2.
                        Tools.getReporter().reportCartRemoveProducts(
                            cartItems.filterNotNull()
                                .filter { it.wareId != null }
                                .map { ProductReportRemoveFromCartData(it.wareId, it.count, 0.0, cartItems.indexOf(it).toLong()) },
                            source
                        )
                    }
            }
        // The cart is already cleared by the time this Single is created. The schedulers affect
        // only how the result is delivered.
        return just(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A ware that is not in the cart is a no-op apart from the refresh. The returned value always
     * holds null.
     */
    override fun deleteProductFromCart(wareId: String): Single<BasketValueCartValue> {
        getCartItem(wareId)?.let {
            if (!NetUtil.isOnline()) {
                CartSyncManager.saveToDbDeletedOfflineItems(listOf(it))
            }
            it.delete()
        }
        CartManager.refreshDbCartBg()
        return just(BasketValueCartValue(null))
    }

    /**
     * Unlike deleteProductFromCart, this records every item as deleted offline regardless of
     * connectivity. Null entries are skipped.
     */
    fun deleteProductsFromCart(basketItems : List<BasketItem?>):Single<BasketValueCartValue>{
        basketItems.forEach { basketItem ->
            basketItem?.let {
                CartSyncManager.saveToDbDeletedOfflineItems(listOf(it))
                it.delete()
            }
        }
        CartManager.refreshDbCartBg()
        return just(BasketValueCartValue(null))
    }

    /**
     * Recomputes the small-cart totals, stores them under the current contractor and posts them to
     * RefreshSmallCartListener subscribers on the UI thread.
     */
    fun computeSmallCartAndRefresh(): CartValue {
        val cartValue = OfflineCartCountUtils.computeCartValue()

        DB.executeTransaction { wrapper ->
            cartValue.contractorId = DataSource.CONTRACTOR.get()
            cartValue.save(wrapper)

            IM.onUi().execute {
                Event.Bus.post(RefreshSmallCartListener::class.java).onSmallCartRefreshed(cartValue)
            }
        }

        return cartValue
    }

    override fun cleanCartAndAddMany(
        productsToAdd: List<AddToCartProductInfo>,
        cleanCart: Boolean,
        offerSource: OfferSource
    ): Single<Boolean> {
        return Single.fromCallable {
            // Cleaning runs synchronously inside this callable with the default coupon flag, so
            // the additions below see an empty cart.
            if (cleanCart) {
                this.cleanCart(cleanWithSocketAssortment = null, source = offerSource)
            }

            // Products with no offer for the current contractor are dropped silently.
            val offersModelsMap = productsToAdd.mapNotNull { productInfo ->
                SQLite.select()
                    .from(OffersModel::class.java)
                    .where(OffersModel_Table.wareId.eq(productInfo.wareId))
                    .and(OffersModel_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                    .querySingle()?.let { kotlin.Pair(productInfo, it) }
            }
            val date = Date().time
            offersModelsMap.forEach { pair ->
                val offersModel = pair.second
                // Requested counts are added to what is already in the cart. With 3 in the cart
                // and 2 requested, the count is set to 5.
                val currentPieces = CartManager
                    .getCartRepository(false)
                    .getCartItem(offersModel.wareId)?.count ?: 0.0

                // Zero-count entries are neither set nor reported.
                if (pair.first.count != 0.0) {
                    val newPieces = currentPieces + pair.first.count
                    BasketUtils.get(false)
                        .set(offersModel, newPieces, null, offerSource, date)
                    Tools.getReporter()
                        .reportAddItemToCart(offersModel, currentPieces, newPieces, offerSource, 0)
                }
            }

            CartManager.refreshDbCartBg()
            return@fromCallable true
        }
    }

    override fun addToCartPacketPromotion(
        productsToAdd: List<AddToCartProductInfo>, promotionId: String, offerSource: OfferSource
    ): Single<Boolean> {
        // Delegates without clearing the cart, so the promotion's counts add to the existing ones.
        return cleanCartAndAddMany(productsToAdd,false,offerSource)
    }

    override fun deleteSelectedItemsFromCart(idsToDelete: List<String>, source: OfferSource, callbackFromRequests: () -> Unit): Single<Boolean> {
        val basketItems = SQLite.select()
            .from(BasketItem::class.java)
            .where(BasketItem_Table.wareId.`in`(idsToDelete))
            .and(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
            .queryList()

        // This runs before deleteProductsFromCart, so the view still holds the items being removed
        // and the report gets their counts. Positions are indices within the whole name-sorted
        // cart.
        SQLite.select(
            ViewBasketOffersModel_ViewTable.wareId,
            ViewBasketOffersModel_ViewTable.wareName,
            ViewBasketOffersModel_ViewTable.count
        )
            .from(ViewBasketOffersModel::class.java)
            .where(ViewBasketOffersModel_ViewTable.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
            .orderBy(ViewBasketOffersModel_ViewTable.wareName, true)
            .queryList()
            .let { cartItemsAfterRemoval: List<ViewBasketOffersModel> ->
                Tools.getReporter().reportCartRemoveProducts(
                    cartItemsAfterRemoval.filterNotNull()
                        .filter { it.wareId != null && it.wareId in idsToDelete }
                        .map { ProductReportRemoveFromCartData(it.wareId, it.count, 0.0, cartItemsAfterRemoval.indexOf(it).toLong()) },
                    source
                )
            }
        deleteProductsFromCart(basketItems)
        return Single.just(true)
    }

    override fun getCartItemForPromotion(promotionId: String): List<BasketItem> {
        // Joins basket rows with sale positions on wareId and keeps only the current contractor's
        // rows whose sale position belongs to the given promotion. The aliases B and P tell the
        // two wareId columns apart.
        return SQLite.select(*DB.onAs(BasketItem_Table.ALL_COLUMN_PROPERTIES, "B"))
            .from(BasketItem::class.java).`as`("B")
            .innerJoin(ViewSalePositions::class.java).`as`("P")
            .on(DB.on(BasketItem_Table.wareId, "B").eq(DB.on(ViewSalePositions_ViewTable.wareId, "P")))
            .where(DB.on(ViewSalePositions_ViewTable.promotionId, "P").eq(promotionId))
            .and(DB.on(BasketItem_Table.contractorWithLogin, "B").eq(DataSource.CONTRACTOR_WITH_LOGIN()))
            .queryList().filterNotNull()
    }
}
