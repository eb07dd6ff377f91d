/*
 * Fetches the cart from the server, merges it into the local basket and makes sure only one fetch
 * runs at a time while every waiting caller gets its result. sync re-posts itself to the UI thread
 * and rejects calls made while offline or logged out with an IOException failure. It then either
 * queues the callback behind a running fetch or starts one. syncGetCartList marks the fetch in
 * progress and runs refreshCart in the background. The local report function resets this object's
 * and CartSyncManager's in-progress flags and callback sets, then delivers the result to both
 * groups of callbacks on the UI thread.
 */
package com.mivivik.library.Pages.BasketPage

import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Singletons.User.UserStateService
import com.mivivik.library.onBg
import com.mivivik.library.onUi
import com.inverce.mod.core.Log
import com.inverce.mod.core.Ui
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashSet

object GetCartListSyncManager {
    /**
     * Stays true from the start of a fetch until report runs; while it is true, new requests queue
     * their callback instead of starting another fetch.
     */
    var syncInProgress = false
    /**
     * A LinkedHashSet delivers callbacks in arrival order and drops an instance that is added
     * twice.
     */
    var syncCallbacks: MutableSet<(Result<CartSyncManager.SyncResult>) -> Unit> = LinkedHashSet()


    @JvmOverloads
    @JvmStatic
    @Synchronized
    fun sync(isFair: Boolean=false, callback: (Result<CartSyncManager.SyncResult>)->Unit = {}) {
        // This return never invokes the callback, unlike the offline and logged-out exits below.
        if (UserStateService.state.isInSync) {
            Log.e("CartManagerSync2", "block sync in sync ")
            return
        }
        Log.w("CartManagerSync2", "Sync requested")

        // The re-posted call runs every check again on the main thread.
        if (!Ui.isUiThread()) {
            onUi { sync(isFair, callback) }
            return
        }

        if (!NetUtil.isOnline()) {
            callback(kotlin.Result.failure(IOException("Cant sync cart without Internet 2")))
            return
        }

        if (!User.getInstance().isLoggedIn) {
            callback(kotlin.Result.failure(IOException("Cant sync cart user not logged in 2")))
            return
        }


        // A queued caller gets the running fetch's result, so its own isFair value is ignored.
        if (syncInProgress) {
            syncCallbacks.add(callback)
        } else {
            syncGetCartList(isFair, callback)
        }
    }

    @Synchronized
    private fun syncGetCartList(isFair: Boolean, callback: (Result<CartSyncManager.SyncResult>)->Unit) {

        syncInProgress = true
        // The starter's callback joins the same set, so report delivers to it together with the
        // queued ones.
        syncCallbacks.add(callback)
        onBg {
            // Hands the result to every waiting callback of this manager and of CartSyncManager on the UI thread
            @Synchronized
            fun report(result: kotlin.Result<CartSyncManager.SyncResult>) {
                // The sets are copied before they are cleared, so the UI loops iterate stable
                // lists; after the flag is reset, a new sync starts a fresh fetch.
                val syncCallbacks = ArrayList(syncCallbacks)
                GetCartListSyncManager.syncInProgress = false
                GetCartListSyncManager.syncCallbacks.clear()
                // CartSyncManager's callers are released by this fetch too, and its in-progress
                // flag is reset.
                val genericSyncCallbacks = ArrayList(CartSyncManager.syncCallbacks)
                CartSyncManager.syncInProgress = false
                CartSyncManager.syncCallbacks.clear()

                onUi {
                    if (result.isSuccess){
                        // The previous lastSyncTime is kept when the success value carries no
                        // timestamp.
                        CartSyncManager.lastSyncTime = result.getOrNull()?.timestamp ?: CartSyncManager.lastSyncTime
                        CartManager.refreshDbCart()
                        SyncCartFinishedEvent.post().onCartSyncFinished(true)
                        Log.e("Cart", "Sync has been finished with status ${result.getOrNull()}")
                    } else  {
                        Log.exs("Cart", "Failed to sync cart", result.exceptionOrNull() ?: Exception("Unknown error"))
                    }

                    for (cb in syncCallbacks) {
                        cb(result)
                    }

                    for (callback in genericSyncCallbacks) {
                        callback(result)
                    }
                }
            }

            // refreshCart already calls back on the main thread; report then posts the delivery
            // with onUi once more.
            refreshCart(isFair) { result -> report(result) }
        }
    }


    /**
     * isFair selects the cart repository; the fetch and merge run on the io scheduler and the
     * result arrives on the main thread.
     */
    internal fun refreshCart(isFair: Boolean, callback: (Result<CartSyncManager.SyncResult>) -> Unit) {
        CartManager.getCartRepository(isFair).getCartItemsRawObs()
                // remember to move to other operation to mainThread ;)


                .subscribeOn(Schedulers.io())
                .map {
                    // The server items are merged with the offline basket items and stamped with
                    // the current epoch milliseconds, then items no longer in the offer are
                    // deleted. An exception in either step becomes onError and reaches the
                    // callback as a failure.
                    val result = CartSyncManager.saveNewItemsToBasketWithOldExtra(
                            CartSyncManager.Offline.items(),
                            it,
                            Date().time
                    )
                    CartSyncManager.Offline.deleteBasketItemsNotInOffer()
                    result
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {
                        callback.invoke(kotlin.Result.success(it))

                    },
                    onError = {
                        callback.invoke(kotlin.Result.failure(it))
                    }
                )
    }

}
