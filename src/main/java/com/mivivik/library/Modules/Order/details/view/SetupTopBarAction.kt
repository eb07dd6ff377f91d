/*
 * When invoked, calls the fragment's clearDeleted before goToBasketPage, in that order.
 */
package com.mivivik.library.Modules.Order.details.view

internal class SetupTopBarAction(private val fragment: OrderDetailsFragment): ()->Unit {
    override fun invoke() {
        fragment.clearDeleted()
        fragment.goToBasketPage()
    }
}
