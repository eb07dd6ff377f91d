/*
 * Called with a disposable, which it ignores. It records the offer's ware id with its new count in
 * the shared in-progress map, then logs the map. A second call for the same ware overwrites the
 * earlier count.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.models.stored.OffersModel
import com.inverce.mod.core.Log

import io.reactivex.disposables.Disposable

import kotlin.Unit

internal class ProgressAddRecorder(
    private val offer: OffersModel,
    private val newCount: Double
) : Function1<Disposable, Unit> {
    override fun invoke(disposable: Disposable) {
        CartManager.cartItemsInProgress[offer.wareId] = newCount
        Log.i(CartManager.TAG, "items in progress add ${CartManager.cartItemsInProgress}")
    }
}
