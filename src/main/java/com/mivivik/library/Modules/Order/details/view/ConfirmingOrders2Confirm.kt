/*
 * Callback that asks the presenter to confirm the fragment's order with the adapter's deleted
 * position ids; success and failure both end in forceGoBack.
 */
package com.mivivik.library.Modules.Order.details.view

internal class ConfirmingOrders2Confirm(private val fragment: OrderDetailsFragment) : () -> Unit {
    override fun invoke() {
        // A null order id goes through as null, while a null orderId becomes 0 in the set.
        fragment.presenter.confirmOrders(
            fragment.order?.id,
            fragment.adapter.deleted.map { it.positionId },
            setOf(fragment.order?.orderId ?: 0),
            { fragment.forceGoBack() },
            { fragment.forceGoBack() }
        )
    }
}
