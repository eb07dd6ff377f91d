/*
 * Callback that starts the page's validateAndExecuteOrderWithDeluxeCheck flow when invoked.
 */
package com.mivivik.library.Pages.BasketPage.summary

private class ValidateWithDeluxeCheck(private val page: OrderSummaryPage) : () -> Unit {
     override fun invoke() {
        page.validateAndExecuteOrderWithDeluxeCheck()

    }
}
