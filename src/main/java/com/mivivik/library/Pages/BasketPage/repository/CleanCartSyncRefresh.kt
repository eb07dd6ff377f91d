/*
 * Ignores the Boolean it receives and asks CartSyncManager to fetch and refresh budget stats.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Pages.BasketPage.CartSyncManager

object CleanCartSyncRefresh : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        CartSyncManager.fetchAndRefreshBudgetStats()
    }
}
