/*
 * Handler for a chosen shopping list that adds to it only when the page does not report an empty
 * selection.
 */
package com.mivivik.library.Pages.BasketPage

import com.mivivik.library.DataSources.models.stored.ShoppingList

class ShoppingListSelected(
    val basketPage: BasketPage<*>,
) : (ShoppingList) -> Unit{
    override fun invoke(shoppingList: ShoppingList) {
        // When showNoneSelected returns true, the add is skipped.
        if (basketPage.showNoneSelected()) {
            return
        }
        basketPage.addToShoppingList(shoppingList)
    }
}
