/*
 * Suspend collector that copies each SubmitState onto the submit-order button.
 */
package com.mivivik.library.Pages.BasketPage

class SubmitStateCollector(
    private val basketPage: BasketPage<*>,
) {
    suspend operator fun invoke(it: BasketPageViewModel.SubmitState) = Unit.run {
        // The activated and enabled flags are set separately, so the button can be activated and
        // disabled at once.
        basketPage.binding.submitOrder.isActivated = it.activated
        basketPage.binding.submitOrder.isEnabled = it.enabled
    }
}
