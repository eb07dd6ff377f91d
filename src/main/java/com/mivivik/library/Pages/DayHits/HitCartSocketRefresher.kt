/*
 * Queues hit refresh requests and starts a repository refresh only when none is pending. Each
 * public method checks on a background executor whether the ids concern hits, adds ALL or CART to
 * the shared list, then calls executeList. executeList returns while a request is still active;
 * otherwise it runs the strongest queued kind and, once that finishes, calls itself again, so
 * requests added meanwhile merge into one more run. With an empty list it refreshes the cart
 * database and posts a cart-sync-finished event on the UI thread.
 */
package com.mivivik.library.Pages.DayHits

import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import io.reactivex.Single
import io.reactivex.disposables.Disposable

object HitCartSocketRefresher {

    private val list = mutableListOf<HitRefresh>()
    private var disposable: Disposable? = null

    fun refreshAllHits(){
        IM.onBg().execute {
            if (DayHitsRepository.anyHitInDB()){
                list.add(HitRefresh.ALL)
                executeList()
            } else {
                Log.e("Hit", "skip, id not hit all")
            }
        }
    }

    fun refreshAllIfHits(ids: List<String>? = null) {
        // Null or empty ids mean refresh all, which still requires some hit in the database.
        if (ids == null || ids.isEmpty()) { refreshAllHits(); return }

        IM.onBg().execute {
            if (DayHitsRepository.areHits(ids)){
                list.add(HitRefresh.ALL)
                executeList()
            } else {
                Log.e("Hit", "skip refreshAllIfHits")
            }
        }
    }

    fun refreshCartHits(ids: List<String>? = null){
        IM.onBg().execute {
            // Unlike refreshAllIfHits, null or empty ids skip the hit check and always queue CART.
            val areHits = if (ids == null || ids.isEmpty()) true else DayHitsRepository.areHits(ids)
            if (areHits){
                list.add(HitRefresh.CART)
                executeList()
            } else {
                Log.e("Hit", "skip, id not hit: $ids")
            }
        }
    }

    private fun executeList() {
        try {
            disposable?.let {
                if (!it.isDisposed){
                    Log.e("Hit", "during request, return")
                    return
                }
            }
            Log.e("Hit", "!during request, continue")

            if (list.isNotEmpty()) {
                // ALL wins over CART regardless of order: [CART, ALL, CART] gives ALL, and [CART,
                // CART] gives CART.
                val refresh = list.lastOrNull { it == HitRefresh.ALL } ?: list.lastOrNull { it == HitRefresh.CART }
                list.clear()

                val snycReq = when (refresh){
                    HitRefresh.ALL -> DayHitsRepository.refreshHits(true)
                    HitRefresh.CART -> DayHitsRepository.refreshHitsCart(true)
                    else -> Single.just(true)
                }
                executeRequest(snycReq)
            } else {
                CartManager.refreshDbCartBg()
                refreshUi()
            }
        } catch (e: Exception){
            Log.e("Hit", e.toString())
            disposable?.dispose()
        }
    }

    private fun refreshUi() {
        IM.onUi().execute {
            SyncCartFinishedEvent.post().onCartSyncFinished(true)
        }
    }

    private fun executeRequest(snycReq: Single<Boolean>) {
        disposable = snycReq.subscribe { _, _ ->
            disposable?.dispose()
            disposable = null
            executeList()
        }
    }

}
