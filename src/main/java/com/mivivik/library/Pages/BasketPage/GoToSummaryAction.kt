/*
 * Opens the summary by calling goToSummary with true, unlike GoToSummaryDefaultAction.
 */
package com.mivivik.library.Pages.BasketPage

class GoToSummaryAction(private val basketPage: BasketPage<*>) : () -> Unit {

    override fun invoke() {
        basketPage.goToSummary(true)
    }

}
