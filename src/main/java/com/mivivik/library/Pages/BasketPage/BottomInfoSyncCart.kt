/*
 * Boolean callback that starts a cart sync on the page, whatever result arrives.
 */
package com.mivivik.library.Pages.BasketPage

class BottomInfoSyncCart(
    private val basketPage: BasketPage<*>,
) : (Boolean) -> Unit{
    override fun invoke(result: Boolean) {
        basketPage.syncCart()
    }
}
