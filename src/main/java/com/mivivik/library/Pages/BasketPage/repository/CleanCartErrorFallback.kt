package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Modules.Offer.OfferSource

import io.reactivex.Single

// On a failed online clean, clears the offline cart and reports success anyway.
internal class CleanCartErrorFallback(private val source: OfferSource): Function1<Throwable, Single<Boolean>> {
    override fun invoke(error: Throwable): Single<Boolean> {
        // The error itself is dropped, so downstream sees success whether the online or offline
        // path ran.
        CartManager.cartRepositoryBaseOffline.cleanCart(false, null, source)
        return Single.just(true)
    }
}
