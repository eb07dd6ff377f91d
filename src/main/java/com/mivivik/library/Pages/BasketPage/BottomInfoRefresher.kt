/*
 * Suspend collector that refreshes the page's bottom info on each emission; the emitted Boolean is
 * ignored.
 */
package com.mivivik.library.Pages.BasketPage

class BottomInfoRefresher(
    private val basketPage: BasketPage<*>
) {
    suspend operator fun invoke(value: Boolean) = Unit.run {
        basketPage.refreshBottomInfo(false)
    }
}
