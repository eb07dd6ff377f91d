/*
 * Models one row of the basket action list: an optional string resource, a colour type and a click
 * action, with shopping lists as expandable children.
 */
package com.mivivik.library.Pages.BasketPage.actionDialog

import com.mivivik.library.Core.adapters.MultiLevelAdapter
import com.mivivik.library.DataSources.models.stored.ShoppingList

data class ActionBasket(
    val text: Int? = null,
    val colourType: ActionColourType? = ActionColourType.GRAY,
    val action: (() -> Unit) = {}
) : MultiLevelAdapter.IChildrenContainer<ShoppingList> {
    // A non-empty list makes the row expand instead of acting.
    var shoppingLists: MutableList<ShoppingList> = mutableListOf()
    override fun getChildren(): MutableList<ShoppingList> = shoppingLists

    enum class ActionColourType {
        RED,
        GREEN,
        GRAY
    }
}
