/*
 * Click handler that deletes checked products, unless the page reports that nothing is selected.
 */
package com.mivivik.library.Pages.BasketPage

class DeleteButtonClick(
    private val basketPage: BasketPage<*>
): () -> Unit
{
    override fun invoke() {
        if (basketPage.showNoneSelected()) return
        basketPage.deleteCheckedProducts()
    }
}
