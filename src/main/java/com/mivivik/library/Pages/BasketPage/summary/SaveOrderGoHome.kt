/*
 * Save-order callback that delegates to the page's clearStackGoHome when invoked.
 */
package com.mivivik.library.Pages.BasketPage.summary

private class SaveOrderGoHome(private val page: OrderSummaryPage) : () -> Unit {
     override fun invoke() {
        page.clearStackGoHome()

    }
}
