/*
 * Completion handler for one cart item's request. It releases the shared disposable and removes
 * the ware from the in-progress map. Only then does it start the next queued work.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.models.rest.basket.BasketValueCartValue
import com.inverce.mod.core.Log

internal class ExecuteListCompletion(private val ware: String) : Function2<BasketValueCartValue?, Throwable?, Unit> {
    override fun invoke(value: BasketValueCartValue?, error: Throwable?) {
        CartManager.disposable?.dispose()
        CartManager.disposable = null

        // This undoes the entry ProgressAddRecorder puts in the same map.
        CartManager.cartItemsInProgress.remove(ware)
        Log.i(CartManager.TAG, "items in progress remove ${CartManager.cartItemsInProgress}")
        CartManager.executeList()
    }
}
