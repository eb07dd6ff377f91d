/*
 * Callback that ends confirmation: it turns off the back-press check, unlocks the order if one
 * exists, then schedules a goBack navigation through onUi after 200L.
 */
package com.mivivik.library.Modules.Order.details.view

import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.onUi

internal class ConfirmingOrders2Finish(private val fragment: OrderDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.dontCheckBackPress = true
        fragment.order?.let { fragment.presenter.setOrderLock(it, false) }
        onUi(200L) {
            NavigationRequest.goBack().go()
        }
    }
}
