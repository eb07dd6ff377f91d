package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Pages.BasketPage.CartSyncManager

import io.reactivex.Single
import io.reactivex.SingleSource

object CleanAddManySync : (Boolean) -> SingleSource<out Boolean> {
    override fun invoke(it: Boolean): SingleSource<out Boolean> {
        // Sync with default flags; once done, ask the socket to force a sync
        CartSyncManager.sync(callback = CleanAddSocketSync)
        // Always emits true; the input flag and whatever sync returns are not reflected
        // downstream.
        return Single.just(true)
    }
}
