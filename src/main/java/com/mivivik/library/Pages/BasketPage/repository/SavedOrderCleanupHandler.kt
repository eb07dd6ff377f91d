/*
 * After an order is saved, clears the saved items. It first runs the saved-order cleanup, then
 * deletes the same ware ids from the online cart. A failed online delete falls back to the offline
 * cart, and the final result is always true.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.BasketPage.summary.repository.SavedOrderRepository

import io.reactivex.Single
import io.reactivex.functions.Function

internal class SavedOrderCleanupHandler(private val list: List<BasketItem>): Function1<Boolean, Single<Boolean>> {
    override fun invoke(saved: Boolean): Single<Boolean> {
        // The saved flag is ignored; cleanup runs whatever its value.
        SavedOrderRepository.cleanUpAfterSavingOrder(list)

        return CartManager.cartRepositoryBase.deleteSelectedItemsFromCart(
            list.map { it.wareId },
            OfferSource.SAVED_ORDER,
            CleanCartDeleteDoneCallback
        )
            .onErrorResumeNext(Function(CleanCartOnErrorFallback(list)))
            .map(Function(CleanCartResultMapper))
    }
}
