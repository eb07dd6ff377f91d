package com.mivivik.library.Modules.Order.details.view

/**
 * Callback that, when invoked, only calls the fragment's forceGoBack.
 */
internal class OnBackPressedForceGoBack2(private val fragment: OrderDetailsFragment) : () -> Unit {
    override fun invoke() = fragment.forceGoBack()
}
