/*
 * Callback that, when invoked, only calls the fragment's forceGoBack.
 */
package com.mivivik.library.Modules.Order.details.view

internal class ConfirmingOrders1Back3(private val fragment: OrderDetailsFragment) : () -> Unit {
    override fun invoke() = fragment.forceGoBack()
}
