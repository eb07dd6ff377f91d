/*
 * Callback that works through the fragment's presenter and view model; a null order skips only the
 * lock, not the countdown restart.
 */
package com.mivivik.library.Modules.Order.details.view

import com.mivivik.library.DataSources.models.stored.Order
import com.mivivik.library.Modules.Order.base_mvp.BaseConfirmDetailsPresenter

internal class TimeoutDialogsJobsAction (
    private val fragment: OrderDetailsFragment
): ()->Unit {
    override fun invoke() {
        // lock the order again and restart the inactivity countdown
        if (fragment.rerunTimeoutDialog) {
            fragment.order?.let { fragment.presenter.setOrderLock(it, true) }
            fragment.viewModel.cancelAndRerunFirstTimeoutDialogJob()
        }
        // Runs whatever the flag says, stopping any pending second-timeout callback.
        fragment.viewModel.cancelSecondTimeoutDialogJob()
    }
}
