/*
 * Opens the create-shopping-list dialog with the checked-item count unless showNoneSelected
 * returns true; an entered name goes to createNewShoppingList.
 */
package com.mivivik.library.Pages.BasketPage

import com.mivivik.library.Pages.BasketPage.actionDialog.CreateShoppingListDialog

class CreateShoppingListClick(private val basketPage: BasketPage<*>) : () -> Unit {
    override fun invoke() {
        if (basketPage.showNoneSelected()) return

        CreateShoppingListDialog.show(
            basketPage.viewModel.checkedIds.value!!.size,
            { listName -> basketPage.createNewShoppingList(listName) },
            {}
        )
    }

}
