/*
 * Suspend collector that shows or hides the cart progress bar to match each emitted Boolean.
 */
package com.mivivik.library.Pages.BasketPage

import com.inverce.mod.core.Ui

class CartProgressVisibilityCollector(
    private val basketPage: BasketPage<*>,
){
    suspend operator fun invoke(visible: Boolean) = Unit.run {
        Ui.visible(basketPage.binding.cartProgressBar, visible)
    }
}
