/*
 * Callback that continues to the order request unless allInvalid is set; if it is set, the
 * callback re-enables the buttons and hides progress.
 */
package com.mivivik.library.Pages.BasketPage.summary

private class PaymentsValidationAction(private val allInvalid: Boolean, private val page: OrderSummaryPage, private val checkIdx: Boolean) :
    () -> Unit {

    override fun invoke() {
        if (!allInvalid) {
            // checkIdx is passed through unchanged.
            page.executeOrderRequest(checkIdx)
        } else {
            page.enableButtons()
            page.hideProgressDialog()
        }
    }
}
