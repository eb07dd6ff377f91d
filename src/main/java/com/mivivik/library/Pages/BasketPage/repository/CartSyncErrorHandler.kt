/*
 * Error handler for cart sync. It announces the sync as finished, passing true, then logs the
 * error under CartManager's tag.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.inverce.mod.core.Log

internal object CartSyncErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        SyncCartFinishedEvent.post().onCartSyncFinished(true)
        Log.e(CartManager.TAG, error.toString())
    }

}
