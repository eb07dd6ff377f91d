/*
 * Ignores the id list, refreshes the database cart through CartManager, posts a successful
 * sync-finished event on the UI thread, and always returns true.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.inverce.mod.core.IM

object CleanCartObsRefresh : (List<String>) -> Boolean {
    override fun invoke(it: List<String>): Boolean {
        CartManager.refreshDbCartBg()
        IM.onUi().execute { SyncCartFinishedEvent.post().onCartSyncFinished(true) }
        return true
    }
}
