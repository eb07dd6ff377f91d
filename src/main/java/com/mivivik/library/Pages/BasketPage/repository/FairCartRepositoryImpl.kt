/*
 * Cart repository for the fair cart, working on the local database instead of making network
 * calls. The queries written here keep only rows of the current contractor-with-login. Each change
 * that touches rows ends by recomputing the cart value offline and posting it to
 * RefreshSmallCartListener subscribers so the small cart updates. Most methods do their work when
 * called and wrap the outcome in an already completed Single. addToCartPacketPromotion instead
 * defers its work until the Single is subscribed.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Custom.view.product_counter_view.RefreshSmallCartListener
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.rest.basket.BasketValueCartValue
import com.mivivik.library.DataSources.models.rest.basket.CartValue
import com.mivivik.library.DataSources.models.stored.BasketFairItem
import com.mivivik.library.DataSources.models.stored.BasketFairItem_Table
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.BasketItem_Table
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.ViewBasketFairOfferModel
import com.mivivik.library.DataSources.models.stored.ViewBasketFairOfferModel_ViewTable
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.DataSources.utils.BasketUtils
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Offer.shopping.UpdateCountShoppingList
import com.inverce.mod.events.Event
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.IConditional
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FairCartRepositoryImpl : CartDbBase<ViewBasketFairOfferModel, BasketFairItem>(true), CartRepository<ViewBasketFairOfferModel> {

    /**
     * Rows are sorted by ware name, ascending.
     */
    override fun getCartItemsDb(): List<ViewBasketFairOfferModel> {
        return SQLite.select()
                .from(ViewBasketFairOfferModel::class.java)
                .where(ViewBasketFairOfferModel_ViewTable.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                .orderBy(ViewBasketFairOfferModel_ViewTable.wareName, true)
                .queryList()
    }

    override fun getCartItemsDb(ids: List<String>): List<ViewBasketFairOfferModel> {
        // Filters in memory after loading the whole cart. An empty ids list therefore yields an
        // empty list, and each row costs one scan of ids.
        return getCartItemsDb().filterTo(ArrayList()){ ids.contains(it.wareId) }
    }

    override fun getCartValueDb(): CartValue {
        // Unlike saveSmallCartAndRefresh, this returns the computed value without setting
        // contractorId or isFair and without posting it.
        return OfflineCartCountUtils.computerCartValue(true)
    }

    override fun addToCart(basketItem: BasketItem?, offersModel: OffersModel, currentPieces: Double, oldCount: Double, source: OfferSource): Single<BasketValueCartValue> {

        // The source is recorded only when the count rises. For example, going from 2 to 3 passes
        // source, while 3 to 2 or an unchanged count passes null.
        BasketUtils.get(true).set(offersModel, currentPieces, null, if (currentPieces > oldCount) source else null)

        saveSmallCartAndRefresh()

        // Single.just holds a value computed now, so the write and the refresh have already
        // happened before anyone subscribes. The wrapper holds whatever getCartItem finds after
        // the write, possibly null.
        return Single.just(BasketValueCartValue(getCartItem(offersModel.wareId)))
    }

    /**
     * Recomputes the cart value, stamps it with the current contractor and the fair flag, and
     * posts it on the event bus with true. Callers in this class ignore the returned value.
     */
    private fun saveSmallCartAndRefresh(): CartValue {
        val cartValue = OfflineCartCountUtils.computerCartValue(true)
        cartValue.contractorId = DataSource.CONTRACTOR.get()
        cartValue.isFair = true
        Event.Bus.post(RefreshSmallCartListener::class.java).onSmallCartRefreshed(cartValue, true)
        return cartValue
    }

    override fun addToCartShoppingList(items: List<UpdateCountShoppingList>, shoppingListName: String, shoppingListId: Long, source: OfferSource): Single<Boolean> {
        // Emits true on the main thread after subscribing on the io scheduler.
        return Single
                .just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun cleanCart(deactivateCounts: Boolean, cleanWithSocketAssortment: List<Int>?, source: OfferSource): Single<Boolean> {
        // Loads every fair cart row of the current contractor-with-login so they can be deleted
        // together.
        val products = SQLite.select()
                .from(BasketFairItem::class.java)
                .where(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                .queryList()
        // All loaded rows are removed through one delete transaction built with
        // FastStoreModelTransaction, rather than one delete call per row.
        DB.executeTransaction(FastStoreModelTransaction.deleteBuilder(FlowManager.getModelAdapter(BasketFairItem::class.java)).addAll(products).build())

        // The refresh comes after the delete, so the posted value reflects the emptied cart.
        saveSmallCartAndRefresh()

        // The deletion has already run by this point. subscribeOn and observeOn only decide where
        // the true value is delivered.
        return Single
                .just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun deleteProductFromCart(wareId: String): Single<BasketValueCartValue> {
        // If no item is found, the safe call skips the delete, and the refresh and result still
        // happen.
        getCartItem(wareId)?.delete()

        saveSmallCartAndRefresh()

        // The result wraps null because the item is no longer in the cart.
        return Single.just(BasketValueCartValue(null))

    }

    override fun deleteSelectedItemsFromCart(idsToDelete: List<String>, source: OfferSource, callbackFromRequests: () -> Unit): Single<Boolean> {
        // Selects only the listed ware ids that belong to the current contractor-with-login. Rows
        // with those ids under another contractor-with-login are left alone.
        val forDeleteItems =  SQLite.select().from(BasketFairItem::class.java)
                .where(BasketItem_Table.wareId.`in`(idsToDelete))
                .and(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                .queryList()

        // Each row is deleted on its own, unlike cleanCart's single transaction.
        forDeleteItems.forEach { basketItem ->  basketItem.delete()}

        saveSmallCartAndRefresh()

        return Single.just(true)
    }

    override fun getCartItemForPromotion(promotionId: String): List<BasketItem> {
        // Prefixes every basket column with alias B, so the joined select returns only basket
        // columns and maps back to BasketFairItem.
        val properties = DB.onAs(BasketFairItem_Table.ALL_COLUMN_PROPERTIES, "B")
        // Inner join with promotion offers, aliased P, on ware id, limited to the given promotion
        // and the current contractor-with-login. A ware matching several P rows for that promotion
        // comes back once per match, and null rows are dropped.
        return SQLite.select(*properties).from(BasketFairItem::class.java).`as`("B")
                .innerJoin(ViewFairSaleOffer::class.java)
                .`as`("P")
                .on(DB.on(BasketFairItem_Table.wareId, "B").eq(DB.on(ViewFairSaleOffer_ViewTable.wareId, "P") as IConditional))
                .where(DB.on(ViewFairSaleOffer_ViewTable.promotionId, "P").eq(promotionId))
                .and(DB.on(BasketFairItem_Table.contractorWithLogin, "B").eq(DataSource.CONTRACTOR_WITH_LOGIN())).queryList().filterNotNull()
    }

    override fun addToCartPacketPromotion(productsToAdd: List<AddToCartProductInfo>, promotionId: String, offerSource: OfferSource): Single<Boolean> {
        // fromCallable defers the adds until subscription and sets no scheduler, so they run on
        // the subscribing thread. An exception from any add ends the Single with that error.
        return Single.fromCallable {
            productsToAdd.forEach {
                BasketUtils.get(true).add(it.wareId, it.count, offerSource)
            }
            // The small cart is refreshed once after all products, not once per product.
            saveSmallCartAndRefresh()

            true
        }
    }
}
