/*
 * Lists the two places from which creating a new shopping list can start.
 */
package com.mivivik.library.Events

enum class CreateNewShoppingListSource {
    SHOPPING_LIST_PAGE,
    DIALOG
}
