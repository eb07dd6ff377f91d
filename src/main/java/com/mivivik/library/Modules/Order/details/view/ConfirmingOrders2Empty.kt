package com.mivivik.library.Modules.Order.details.view

/**
 * Shared, stateless object whose invoke does nothing when called.
 */
internal object ConfirmingOrders2Empty : () -> Unit {
    override fun invoke() = Unit
}
