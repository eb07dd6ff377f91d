/*
 * Opens the summary through goToSummary using its default argument value.
 */
package com.mivivik.library.Pages.BasketPage

class GoToSummaryDefaultAction(private val basketPage: BasketPage<*>) : () -> Unit {
    override fun invoke() {
        basketPage.goToSummary()
    }

}
