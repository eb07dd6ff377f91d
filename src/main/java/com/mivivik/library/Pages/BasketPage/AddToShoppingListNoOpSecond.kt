/*
 * Stateless no-argument callback object; invoking it has no effect.
 */
package com.mivivik.library.Pages.BasketPage

internal object AddToShoppingListNoOpSecond : () -> Unit {
    override fun invoke() {

    }
}
