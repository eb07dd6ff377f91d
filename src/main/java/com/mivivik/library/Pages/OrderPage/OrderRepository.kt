/*
 * Builds the network calls behind orders: listing orders, fetching the last order, loading one
 * order's positions, placing an order from the basket and checking idx values before ordering.
 * Retrofit calls can be turned into raw OkHttp calls by reusing their request on the online
 * client. The installation UUID or the user's business unit identifies the caller. validateIdxSync
 * executes its request synchronously, so it blocks the calling thread.
 */
package com.mivivik.library.Pages.OrderPage

import com.mivivik.library.Custom.exceptions.HandledException
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.rest.OrderRequest
import com.mivivik.library.DataSources.models.stored.Order
import com.mivivik.library.DataSources.models.stored.OrderOffer
import com.mivivik.library.Modules.Offer.OrderSort
import com.mivivik.library.Pages.BasketPage.IdxUtil
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.order.IdxItem
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.AppInfo
import com.mivivik.library.Utility.Tools
import com.inverce.mod.core.Log
import io.reactivex.Single
import retrofit2.Call

object OrderRepository {
    @JvmStatic
    fun orderCall(): Call<List<Order>> {
        return Rest.apiOnline().getOrders(AppInfo.getUuidPerInstallation())
    }

    @JvmStatic
    fun getOrdersCall(): okhttp3.Call {
        return orderCall().toSyncCall()
    }

    @JvmStatic
    fun getLastOrderCall(): okhttp3.Call {
        val call = Rest.apiOnline().getLastOrder(
            User.getInstance().businessUnit,
            DataSource.CONTRACTOR.get()
        )

        return call.toSyncCall()
    }

    /**
     * Only the Retrofit call's request is reused on a new OkHttp call, so the caller must parse
     * the raw response itself.
     */
    fun Call<*>.toSyncCall(): okhttp3.Call {
        return Rest.clientOnlineApi().newCall(this.request())
    }

    fun getOrderPositions(order: Order?): Single<List<OrderOffer>> {
        // A null order gives an empty list without any request; the inner return leaves the
        // function directly.
        return order?.let {
            return Rest.apiOnline().getOrderPositions(order.id, AppInfo.getUuidPerInstallation())
                .map { list ->
                    if (list.isEmpty()) {
                        // An empty response becomes an error, so subscribers see a failure instead
                        // of an empty list; doOnError only logs it, and the error still
                        // propagates.
                        throw Exception("empty items")
                    }

                    OrderSort.sortOrderList(list)
                }
                .doOnError {
                    Log.e("Order", "fetch position error:$it")
                }
        } ?: Single.just(emptyList())
    }

    @JvmOverloads
    fun orderFromBasket(
        requests: List<OrderRequest>,
        isFair: Boolean,
        isSavedOrder: Boolean = false
    ): Call<Boolean> {
        // Mutates the caller's request objects in place.
        requests.iterator().forEach { it.isFairYesNo = if (isFair) "TAK" else "NIE" }
        return Rest.apiOnline()
            .orderFromBasket(bu(), !isSavedOrder, requests)
    }

    fun validateIdxSync(requestList: List<OrderRequest>): List<OrderRequest> {
        val idxList = requestList.mapNotNull { it.idx }
            .map { IdxItem(idx = it) }

        try {
            val response = Rest.apiOnline().getIdxStatus(idxList).execute()
            // An idx the server reports as existing counts as invalid. For example, with requests
            // holding idx A and B where A is reported, only A's request gets a fresh idx.
            val invalidIdx = response?.body()?.filter { it.doesIdxExist == true }
                ?.mapNotNull { it.idx }?.toList() ?: emptyList()

            requestList.forEach {
                if (invalidIdx.contains(it.idx)) {
                    it.idx = IdxUtil.refreshIdxForAssortment(it.assortmentType, it.department)
                    Log.e("IDX", "idx replaced ${it.idx}")
                }
            }
        } catch (e: Exception) {
            // Any failure is reported and swallowed, and the list is returned unchanged.
            Tools.getReporter().reportException(HandledException("IDX check error", e))
            Log.e("IDX", "ERROR $e")
        }

        return requestList
    }

    fun bu(): String = User.getInstance().businessUnit
}
