/*
 * Shopping list reporting for list clicks with a source string, whole-phrase searches whose source
 * and category may be null, and the steps of creating a list.
 */
package com.mivivik.library.Events

import com.mivivik.library.DataSources.models.stored.ShoppingList
import com.mivivik.library.Modules.Offer.OfferSource

interface ReportActionShoppingList {
    fun reportNotUserShoppingListClick(source: String, shoppingList: ShoppingList?)
    fun reportSearchWholePhrase(searchPhrase: String, source: OfferSource?, phraseCategory: String?)
    fun reportCreateNewListClick()
    fun reportCreatedShoppingList(listName: String)
}
