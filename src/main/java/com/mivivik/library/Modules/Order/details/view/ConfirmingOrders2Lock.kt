/*
 * Callback that unlocks the order when one exists, then always forces the fragment back.
 */
package com.mivivik.library.Modules.Order.details.view

internal class ConfirmingOrders2Lock(private val fragment: OrderDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.order?.let { fragment.presenter.setOrderLock(it, false) }
        fragment.forceGoBack()
    }
}
