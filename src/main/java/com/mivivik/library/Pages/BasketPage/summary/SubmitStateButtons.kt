/*
 * Copies one submit state onto both the order and save-order buttons, so the two buttons share the
 * same activated and enabled flags.
 */
package com.mivivik.library.Pages.BasketPage.summary

suspend fun OrderSummaryPage.applySubmitState(state: OrderSummaryPageViewModel.SubmitState) {
    binding.orderButton.isActivated = state.sendActivated
    binding.orderButton.isEnabled = state.sendEnabled

    binding.saveOrderButton.isActivated = state.sendActivated
    binding.saveOrderButton.isEnabled = state.sendEnabled
}
