/*
 * Keeps the local basket tables in step with the server cart and handles cart deletions and coupon
 * deactivation. A user-state change or a direct caller runs sync, which moves to the UI thread and
 * checks connectivity, login and any sync already running. syncInternal then marks a sync in
 * progress and runs margeCart in the background. The result passes through a budget-stats refresh
 * into invokeReport, which answers every queued callback at once. margeCart sends local and
 * offline-deleted items to the cart repository, then applies the returned insert, update and
 * delete operations in one database transaction. The shared state is syncInProgress, syncCallbacks
 * and the stored timestamps.
 */
package com.mivivik.library.Pages.BasketPage

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.mivivik.library.Custom.exceptions.HandledException
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.DataSource.CONTRACTOR_WITH_LOGIN
import com.mivivik.library.DataSources.models.reporting.ecommerce.ProductReportRemoveFromCartData
import com.mivivik.library.DataSources.models.rest.basket.OperationType
import com.mivivik.library.DataSources.models.stored.BasketFairItem
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.BasketItem_Table
import com.mivivik.library.DataSources.models.stored.DeletedCartItemsOffline
import com.mivivik.library.DataSources.models.stored.DeletedCartItemsOffline_Table
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Debug.DebugSockets
import com.mivivik.library.Modules.Coupons.CouponRepository
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.BasketPage.repository.BasketExtra
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Pages.BasketPage.services.BudgetStatsRefreshListener
import com.mivivik.library.Pages.DayHits.DayHitsRepository
import com.mivivik.library.R
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Singletons.User.StateChange
import com.mivivik.library.Singletons.User.StateType
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Singletons.User.UserState
import com.mivivik.library.Singletons.User.UserStateService
import com.mivivik.library.Singletons.User.UserStateWatcher
import com.mivivik.library.Utility.SyncUtils
import com.mivivik.library.Utility.Tools
import com.mivivik.library.getColorInt
import com.mivivik.library.getValue
import com.mivivik.library.onBg
import com.mivivik.library.onUi
import com.mivivik.library.setValue
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.Ui
import com.inverce.mod.core.configuration.shared.SharedLongValue
import com.inverce.mod.events.Event
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Date
import kotlin.jvm.JvmStatic

object CartSyncManager : UserStateWatcher {
    /**
     * Because this is false, invokeReport never starts another sync. Requests that arrive while a
     * sync runs are answered with the running sync's result.
     */
    const val ALLOW_REPEAT = false

    /**
     * Set by syncInternal and cleared by invokeReport. While it is true, sync only queues
     * callbacks.
     */
    var syncInProgress = false
    /**
     * Set whenever a request is queued behind a running sync. It only has an effect together with
     * ALLOW_REPEAT.
     */
    var syncRepeat = false

    /**
     * Stored through SharedLongValue with a default of -1. invokeReport updates it after each
     * successful sync, and Offline.changed compares edit timestamps against it.
     */
    @JvmStatic
    var lastSyncTime: Long? by SharedLongValue("cart.sync.date", -1)

    @JvmStatic
    var lastSocketTime: Long? by SharedLongValue("last.socket.date", -1)
    @JvmStatic
    var lastMergeTimeFromServer: Long? by SharedLongValue("cart.sync.merge", -1)

    /**
     * Callbacks waiting for the current sync. invokeReport copies and clears this set, so a
     * callback added after that point waits for the next report.
     */
    var syncCallbacks = mutableSetOf<(Result<SyncResult>)->Unit>()

    /**
     * Ignores focus changes while SyncUtils says a sync is required. Otherwise it syncs when a
     * login, internet, sync-progress or focus change arrives and the new state is online, not
     * syncing, in focus and logged in.
     */
    override fun onStateChange(oldState: UserState, newState: UserState, changes: List<StateChange<*>>) {
        val types = changes.map { it.type }
        if (SyncUtils.requiresSync() && StateType.APP_IN_FOCUS in types) {
            return
        }
        // Example: hasInternet goes from false to true while the app is in focus. A sync starts,
        // and when it ends the socket is asked to force a sync.
        val internetHasReturned = !oldState.hasInternet && newState.hasInternet
        val triggerStates = listOf(StateType.LOGGED, StateType.INTERNET, StateType.SYNC_IN_PROGRESS, StateType.APP_IN_FOCUS)
        val shouldTrigger = changes.any { it.type in triggerStates }
        val canSync = newState.hasInternet && !newState.isInSync && newState.isInFocus && User.getInstance().isLoggedIn()

        if (shouldTrigger && canSync) {
            // This callback runs on both success and failure. If CartManager.socket is null,
            // nothing is sent.
            sync(allowSyncFromMerge = false) {
                if (internetHasReturned) {
                    CartManager.socket?.send { sendForceSync() }
                }
            }
        }
    }

    /**
     * The guards run in order. If a sync is already running by UserStateService and
     * allowSyncFromMerge is false, the call returns without calling the callback. Being offline or
     * logged out reports a failure to the callback. Busy states queue the callback.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized fun sync(isFair: Boolean = false, allowSyncFromMerge: Boolean = false, callback: (Result<SyncResult>)->Unit = {}) {
        if (UserStateService.state.isInSync && !allowSyncFromMerge) {
            Log.e("CartManagerSync", "block sync in sync ")
            return
        }
        Log.w("CartManagerSync", "Sync requested")

        // Calls from other threads re-post themselves to the UI thread. All the checks then run
        // again there, so the flags are only changed from the UI thread.
        if (!Ui.isUiThread()) {
            onUi {
                sync(isFair, allowSyncFromMerge, callback)
            }
            return
        }

        if (!NetUtil.isOnline()) {
            callback(Result.failure(IOException("Cant sync cart without Internet")))
            return
        }

        if (!User.getInstance().isLoggedIn()) {
            callback(Result.failure(IOException("Cant sync cart user not logged in")))
            return
        }

        if (syncInProgress) {
            syncCallbacks.add(callback)
            syncRepeat = true
            return
        }

        // The callback waits in syncCallbacks even though this manager starts no sync. It is
        // answered only when a later sync here reaches invokeReport.
        if (GetCartListSyncManager.syncInProgress) {
            Log.v("Cart", "Get cart sync in progress no running merge")
            syncCallbacks.add(callback)
            syncRepeat = true
            return
        }

        syncInternal(isFair, allowSyncFromMerge = allowSyncFromMerge, callback)
    }


    /**
     * Registers a callback for the next invokeReport without starting a sync.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized fun singOnlyForCallback(callback: (Result<SyncResult>)->Unit = {}) {
        syncCallbacks.add(callback)
    }

    /**
     * Sets syncInProgress before any background work, so calls that follow only queue. When
     * margeCart returns true, success is reported at once with no budget-stats refresh. Otherwise
     * margeCart's result, success or failure, goes through BUDGET_STATS.refresh before
     * invokeReport.
     */
    @Synchronized private fun syncInternal(
            isFair: Boolean,
            allowSyncFromMerge: Boolean = false,
            callback: (Result<SyncResult>)->Unit) {

        syncInProgress = true
        syncCallbacks.add(callback)
        onBg {
            val skipped = margeCart(isFair) { result ->
                DataSource.Defaults.BUDGET_STATS.refresh {
                    invokeReport(result)
                }
            }
            if (skipped) {
                // Carries the current lastSyncTime, or 0 if it is null. invokeReport therefore
                // stores that same value back.
                val result = SyncResult(lastSyncTime ?: 0)
                invokeReport(Result.success(result))
            }
        }
    }

    /**
     * Takes a snapshot of the callbacks and clears the flag under the lock. On the UI thread, a
     * success updates lastSyncTime, refreshes the cart from the DB and posts
     * SyncCartFinishedEvent, while a failure is only logged. Then each callback in the snapshot
     * receives the result.
     */
    @Synchronized private fun invokeReport(result: Result<SyncResult>) {
        val callbacks = syncCallbacks.toList()
        syncInProgress = false
        syncCallbacks.clear()
        onUi {
            if (result.isSuccess) {
                val syncResult = result.getOrNull()
                // If the result holds no value, the previous lastSyncTime is kept.
                lastSyncTime = syncResult?.timestamp ?: lastSyncTime
                CartManager.refreshDbCartBg()
                SyncCartFinishedEvent.post().onCartSyncFinished(true)
                Log.e("Cart", "Sync has been finished with status ${result.getOrNull()}")
            } else {
                Log.exs("Cart", "Failed to sync cart", result.exceptionOrNull() ?: Exception("Unknown error"))
            }
            callbacks.forEach { it(result) }
            if (ALLOW_REPEAT && syncRepeat) {
                sync()
            }
        }
    }

    /**
     * timestamp is in milliseconds from Date().time at the moment the merge response is applied.
     * Callers in this file leave success at its default of true.
     */
    data class SyncResult(val timestamp: Long, val success: Boolean = true)

    // Returns true when cart items are still being edited and the merge was not started.
    internal fun margeCart(isFair: Boolean, callback: (Result<SyncResult>)->Unit): Boolean {
        if (CartManager.cartItemsInProgress.isNotEmpty()) {
            return true
        }

        /**
         * With no stored offers the merge is skipped but reported as a success with the old
         * lastSyncTime. A handled exception is also reported. The function returns false so that
         * syncInternal does not report a second time.
         */
        val hasOffers = SQLite.selectCountOf().from(OffersModel::class.java).hasData()
        if (!hasOffers) {
            callback(Result.success(SyncResult(lastSyncTime ?: 0)))
            Tools.getReporter().reportException(HandledException("Skipping merge, no offer: ", Exception()))
            return false
        }

        var oldItems = listOf<BasketItem>()
        var oldItemsMap = mapOf<String?, BasketExtra>()
        try {
            val deleted = Offline.fetchDeleted()
            // Items whose ware is not in the offer view are pruned first, so they are never sent
            // to the server.
            Offline.deleteBasketItemsNotInOffer()
            // Live items come before the deleted records, so distinctBy keeps the live row when a
            // ware appears in both. Example: ware A is both in items() and in the deleted records,
            // and only the items() entry is kept.
            oldItems = (Offline.items() + deleted).distinctBy { it.wareId }
            // Keeps each local item's extra fields by wareId, so that toBasketItem can attach them
            // again to the server's objects.
            oldItemsMap = oldItems.associate { it.wareId to BasketExtra().fromBasketItem(it) }
        } catch (e: Exception) {
            callback(Result.failure(e))
            Tools.getReporter().reportException(HandledException("Skipping merge, error fetch items from db: ", e))
            return false
        }

        DebugSockets.log("Merge", "Started", mapOf("changed" to oldItems))

        /**
         * The repository is chosen by isFair. The pipeline below runs asynchronously, so margeCart
         * returns false before any result exists.
         */
        val mergeObs = CartManager.getCartRepository(isFair).mergeCartObs(oldItems)


        mergeObs
            .subscribeOn(Schedulers.io())
            .map {
                DebugSockets.log("Merge", "Received response", it)
                val timestamp  = Date().time
                val updateInserts = listOf(OperationType.INSERT.type, OperationType.UPDATE.type)
                val delete = OperationType.DELETE.type
                // Only INSERT or UPDATE operations with a quantity above zero are saved. Example:
                // an UPDATE with quantity 0.0, or one with a null quantity, lands in neither list.
                // A null operation becomes "" and is excluded from both lists.
                val toUpdate = it
                    .filter { op -> (op.operation ?: "") in updateInserts }
                    .filter { op -> (op.quantity ?: 0.0) > 0 }
                    .map { clientObject -> clientObject.toBasketItem(oldItemsMap[clientObject.productId], timestamp) }
                val toDelete = it
                    .filter { clientObject -> clientObject.operation == delete }
                    .map { clientObject -> clientObject.toBasketItem(oldItemsMap[clientObject.productId], timestamp) }

                try {
                    // The order inside the transaction is: save, delete and deactivate the coupons
                    // of deleted items, clear the offline-deleted records, then prune items
                    // missing from the offer. Any exception is wrapped so that onError receives
                    // it.
                    DB.executeTransaction {
                        saveBasketItemsToDatabase(toUpdate, it)
                        deleteCartItemsAndCoupon(toDelete, it)
                        cleanDeletedOfflineItemsAndCoupon(it)
                        Offline.deleteBasketItemsNotInOffer()
                    }
                } catch (e: Exception) {
                    throw HandledException("Merge error saving items to db", e)
                }

                SyncResult(timestamp)
            }
            .flatMap { syncResult ->
                if (DayHitsRepository.anyHitInCart()) {
                    DayHitsRepository.refreshHitsCart(syncResult)
                } else {
                    Single.just(syncResult)
                }
            }
            .doAfterTerminate {
                CartManager.restartMergeTimer()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    callback(Result.failure(it))
                    val builder = SpannableStringBuilder()
                    val color = ForegroundColorSpan(getColorInt(R.color.rejected_red))
                    val start = builder.length
                    builder.append("Failed to receive data")
                    builder.setSpan(color, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    DebugSockets.log("Merge", SpannedString(builder), it)
                    Tools.getReporter().reportException(HandledException("Merge error: ", it))
                                        },
                onSuccess = {
                    callback(Result.success(it))
                    DebugSockets.log("Merge", "Completed", it)
                }
            )

        return false
    }

    /**
     * Attaches old extras to the new items by wareId. Old items with a null wareId are dropped
     * from the map. Coupons are deactivated for old wares that are missing from newList, and for
     * new items whose shouldDeactivateCoupon is true. Example: old [A with coupon 5, B with coupon
     * 0] and new [B] deactivates coupon 5. With deleteAll, the contractor's cart is cleared in the
     * same transaction without deactivating coupons.
     */
    fun saveNewItemsToBasketWithOldExtra(oldList: List<BasketItem>, newList: List<BasketItem>, syncTimestamp: Long,
                                         deleteAll: Boolean = false, rewriteDlx: Boolean = false): SyncResult {
        val oldItemsMap = oldList.filter { it.wareId != null }.associate { it.wareId!! to BasketExtra().fromBasketItem(it)}
        val newItemsExt = newList.map { BasketExtra().toBasketItem(it, oldItemsMap[it.wareId], syncTimestamp, rewriteDlx) }
        val justRemoved = oldItemsMap.filterKeys { !newItemsExt.map { it.wareId }.contains(it) }.filterValues { it.couponId != 0 }
        justRemoved.forEach { CouponRepository.deactivateCoupon(it.value.couponId) {} }
        val couponsShouldBeRemove = newItemsExt.filter{ it.shouldDeactivateCoupon() }.map{ it.couponId }
        couponsShouldBeRemove.forEach { CouponRepository.deactivateCoupon(it) {} }
        // Zeroes the coupon fields on every new item that carries a deactivated couponId, not only
        // on the item that triggered it.
        newItemsExt.filter { couponsShouldBeRemove.contains(it.couponId) }.forEach {
            it.couponId = 0
            it.couponAmount = 0
        }
        DB.executeTransaction {
            if (deleteAll)
                clearCartForCurrentContractor(deactivateCoupons = false)
            saveBasketItemsToDatabase(newItemsExt, it)
        }
        return SyncResult(syncTimestamp)
    }

    /**
     * Saves one item, using the old item, if given, as the source of its extras. It refreshes the
     * cart and returns the argument as passed.
     */
    fun saveOrUpdateCartItem(isFair: Boolean, basketItemWithExtra: BasketItem, oldCartItem: BasketItem?): BasketItem {
        val basketItems = mutableListOf<BasketItem>()
        oldCartItem?.let {
            basketItems.add(it)
        }
        saveNewItemsToBasketWithOldExtra(
            oldList = basketItems,
            newList = mutableListOf(basketItemWithExtra),
            syncTimestamp = Date().time,
            deleteAll = false
        )
        CartManager.refreshDbCartBg()
        return basketItemWithExtra
    }

    /**
     * Deletes every item of the current contractor from the table picked by isFair, and
     * deactivates their coupons within one transaction.
     */
    fun deleteAllCartItemsAndCoupon(isFair: Boolean) {
        DB.executeTransaction { wrapper ->
            deleteCartItemsAndCoupon(getAllBasketItems(isFair), wrapper, getClazz(isFair))
        }
    }

    /**
     * Deletes at most one row, matched by ware and contractor, after deactivating its coupon if it
     * has one. The cart refresh runs even when no row matched.
     */
    fun deleteItemAndCoupon(isFair: Boolean, wareId: String) {
        SQLite.select()
                .from(getClazz(isFair))
                .where(BasketItem_Table.wareId.eq(wareId))
                .and(BasketItem_Table.contractorWithLogin.eq(CONTRACTOR_WITH_LOGIN()))
                .querySingle()
                ?.also {
                    if (it.couponId != 0) {
                        CouponRepository.deactivateCoupon(it.couponId) {}
                    }
                }
                ?.delete()
        CartManager.refreshDbCartBg()
    }

    /**
     * Coupons are deactivated for every item with a non-zero couponId. Then the rows are deleted
     * by wareId for the current contractor, as part of the caller's transaction.
     */
    internal fun deleteCartItemsAndCoupon(itemsToDeleteBasket: List<BasketItem>, wrapper: DatabaseWrapper, clazz: Class<out BasketItem> = BasketItem::class.java) {
        val couponIdsToDelete = itemsToDeleteBasket.filter { it.couponId != 0 }.map{ it.couponId }
        couponIdsToDelete.forEach { CouponRepository.deactivateCoupon(it) {} }

        val wareIds = itemsToDeleteBasket.map { it.wareId }
        SQLite.delete().from(clazz)
                .where(BasketItem_Table.contractorWithLogin.eq(CONTRACTOR_WITH_LOGIN()))
                .and(BasketItem_Table.wareId.`in`(wareIds))
                .execute(wrapper)
    }

    /**
     * Reports first because the report reads the basket view before the rows are deleted. Returns
     * the wareIds of the rows that were removed.
     */
    fun clearCartForCurrentContractor(deactivateCoupons: Boolean = true, source: OfferSource? = null): List<String> {
        reportClearCartForCurrentContractor(source)
        if (deactivateCoupons) {
            CouponRepository.deactivateAllCoupons()
        }
        val wareIds: List<String> = SQLite.select()
                .from(BasketItem::class.java)
                .where(BasketItem_Table.contractorWithLogin.eq(CONTRACTOR_WITH_LOGIN()))
                .queryList()
                .map { it.wareId }
        SQLite.delete().from(BasketItem::class.java)
                .where(BasketItem_Table.contractorWithLogin.eq(CONTRACTOR_WITH_LOGIN()))
                .execute()
        return wareIds
    }

    /**
     * Same clearing as clearCartForCurrentContractor, without collecting the wareIds.
     */
    fun clearCartForCurrentContractorByAssortment(deactivateCoupons: Boolean = true, source: OfferSource? = null) {
        reportClearCartForCurrentContractor(source)
        if (deactivateCoupons) {
            CouponRepository.deactivateAllCoupons()
        }
        SQLite.delete().from(BasketItem::class.java)
            .where(BasketItem_Table.contractorWithLogin.eq(CONTRACTOR_WITH_LOGIN()))
            .execute()
    }

    /**
     * Each product's reported position is its index in the list sorted by ware name. Example:
     * Apple gets 0 and Bread gets 1. When source is null, the elvis return skips the report.
     */
    private fun reportClearCartForCurrentContractor(source: OfferSource?) {
        val wareIds = SQLite.select(
                ViewBasketOffersModel_ViewTable.wareId,
                ViewBasketOffersModel_ViewTable.wareName,
                ViewBasketOffersModel_ViewTable.count)
                .from(ViewBasketOffersModel::class.java)
                .where(ViewBasketOffersModel_ViewTable.contractorWithLogin.eq(CONTRACTOR_WITH_LOGIN()))
                .orderBy(ViewBasketOffersModel_ViewTable.wareName, true)
                .queryList()

        Tools.getReporter().reportCartRemoveProducts(wareIds.filterNotNull().filter { it.wareId != null }
                .map { ProductReportRemoveFromCartData(it.wareId!!, it.count, 0.0, wareIds.indexOf(it).toLong()) }, source ?: return)
    }

    /**
     * Runs on the caller's wrapper, so the save is part of the caller's transaction.
     */
    internal fun saveBasketItemsToDatabase(basketItems: List<BasketItem>, wrapper: DatabaseWrapper) {
        FastStoreModelTransaction
                .saveBuilder(FlowManager.getModelAdapter(BasketItem::class.java))
                .addAll(basketItems)
                .build()
                .execute(wrapper)
    }

    private fun getClazz(isFair: Boolean) : Class<out BasketItem> {
        return if (isFair) BasketFairItem::class.java else BasketItem::class.java
    }

    private fun getAllBasketItems(isFair: Boolean) : List<BasketItem> {
        return SQLite.select()
                .from(getClazz(isFair))
                .where(BasketItem_Table.contractorWithLogin.eq(CONTRACTOR_WITH_LOGIN()))
                .queryList()
    }

    /**
     * Stores copies of deleted items so that margeCart sends them on the next merge. This runs as
     * its own transaction.
     */
    fun saveToDbDeletedOfflineItems(basketItems: List<BasketItem>) {
        val items = basketItems.map { DeletedCartItemsOffline(it) }
        DB.executeTransaction(
                FastStoreModelTransaction
                        .saveBuilder(FlowManager.getModelAdapter(DeletedCartItemsOffline::class.java))
                        .addAll(items)
                        .build())
    }

    /**
     * Deactivates the coupons of the contractor's offline-deleted records and deletes those
     * records inside the caller's transaction. It runs after the merge has applied the server's
     * answer.
     */
    internal fun cleanDeletedOfflineItemsAndCoupon(wrapper: DatabaseWrapper) {
        val deletedCartItemsOffline = SQLite.select()
                .from(DeletedCartItemsOffline::class.java)
                .where(DeletedCartItemsOffline_Table.contractorWithLogin.eq(CONTRACTOR_WITH_LOGIN()))
                .queryList()
        val couponIdsToDelete = deletedCartItemsOffline.filter { it.couponId != 0 }.map{ it.couponId }
        couponIdsToDelete.forEach { CouponRepository.deactivateCoupon(it) {} }

        FastStoreModelTransaction
                .deleteBuilder(FlowManager.getModelAdapter(DeletedCartItemsOffline::class.java))
                .addAll(deletedCartItemsOffline)
                .build()
                .execute(wrapper)
    }

    /**
     * Refreshes the budget stats in the background, then posts BudgetStatsRefreshListener on the
     * UI thread.
     */
    fun fetchAndRefreshBudgetStats() {
        IM.onBg().execute {
            DataSource.Defaults.BUDGET_STATS.refresh {
                IM.onUi().execute {
                    Event.Bus.post(BudgetStatsRefreshListener::class.java).onBudgetStatsRefreshed()
                }
            }
        }
    }

    /**
     * Queries over the local basket tables. All of them except changed are limited to
     * CONTRACTOR_WITH_LOGIN.
     */
    object Offline {
        fun fetchDeleted() : List<DeletedCartItemsOffline> {
            return SQLite.select()
                    .from(DeletedCartItemsOffline::class.java)
                    .where(DeletedCartItemsOffline_Table.contractorWithLogin.eq(CONTRACTOR_WITH_LOGIN()))
                    .queryList()
        }

        /**
         * Counts BasketItem rows of any contractor whose offline edit is newer than lastSyncTime,
         * or newer than -1 if it is null. Example: with lastSyncTime 1000, edits at 900 and 1200
         * count as 1.
         */
        fun changed(): Long {
            return SQLite.selectCountOf()
                    .from(BasketItem::class.java)
                    .where(BasketItem_Table.lastEditTimestampOffline.greaterThan(lastSyncTime ?: -1))
                    .longValue()
        }

        /**
         * The inner join keeps only items whose ware also appears in the contractor's basket offer
         * view.
         */
        fun items(): List<BasketItem> {
            return SQLite.select()
                    .from(BasketItem::class.java)
                    .innerJoin(ViewBasketOffersModel::class.java).on(ViewBasketOffersModel_ViewTable.wareId.withTable().eq(BasketItem_Table.wareId.withTable()))
                    .where(BasketItem_Table.contractorWithLogin.withTable().eq(CONTRACTOR_WITH_LOGIN()))
                    .and(ViewBasketOffersModel_ViewTable.contractorWithLogin.withTable().eq(CONTRACTOR_WITH_LOGIN()))
                    .queryList()
        }

        /**
         * Returns all of the contractor's basket rows, whether or not they are in an offer.
         */
        fun itemsBasket(): List<BasketItem> {
            return SQLite.select()
                    .from(BasketItem::class.java)
                    .where(BasketItem_Table.contractorWithLogin.withTable().eq(CONTRACTOR_WITH_LOGIN()))
                    .queryList()
        }

        /**
         * Removes the contractor's basket rows whose wareId is missing from the basket offer view.
         */
        fun deleteBasketItemsNotInOffer() {
            val offerIds = SQLite.select()
                    .from(ViewBasketOffersModel::class.java)
                    .where(ViewBasketOffersModel_ViewTable.contractorWithLogin.eq(CONTRACTOR_WITH_LOGIN()))
                    .queryList().map{ it.wareId }
            SQLite.delete()
                    .from(BasketItem::class.java)
                    .where(BasketItem_Table.wareId.notIn(offerIds))
                    .and(BasketItem_Table.contractorWithLogin.eq(CONTRACTOR_WITH_LOGIN()))
                    .execute()
        }
    }

}
