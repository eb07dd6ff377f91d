/*
 * Timer handler: each tick requests a sync with the no-op result callback, then logs the tick
 * value.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Pages.BasketPage.CartSyncManager
import com.inverce.mod.core.Log

internal object MergeTimerTick : Function1<Long?, Unit> {
    override fun invoke(tick: Long?) {
        CartSyncManager.sync(false, true, SyncResultCallback)
        Log.v(CartManager.TAG, "$tick request sync from merge timer")
    }
}
