package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.Modules.Offer.OfferSource

import io.reactivex.Single

// On a failed online delete, removes the items from the offline cart and reports success anyway.
internal class CleanCartOnErrorFallback(private val list: List<BasketItem>): Function1<Throwable, Single<Boolean>> {
    override fun invoke(error: Throwable): Single<Boolean> {
        // Deletes the same ware ids from the offline cart under SAVED_ORDER, so both paths remove
        // identical items.
        CartManager.cartRepositoryBaseOffline.deleteSelectedItemsFromCart(
            list.map { it.wareId },
            OfferSource.SAVED_ORDER,
            CleanCartDeleteFailedCallback
        )
        // Always succeeds, so the saved-order chain never fails on a delete error.
        return Single.just(true)
    }
}
