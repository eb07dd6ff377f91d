/*
 * Merges selected basket offers into a shopping list, sends it to the online API, saves the
 * returned list locally, and finds stored lists by name.
 */
package com.mivivik.library.Pages.BasketPage

import com.mivivik.library.DataSources.BasketOfferExtra
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.ShoppingList
import com.mivivik.library.DataSources.models.stored.ShoppingListPosition
import com.mivivik.library.DataSources.models.stored.ShoppingList_Table
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Singletons.User.User
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Single

object ShoppingListRepository {
    /**
     * The upload runs even when selectedItems is null or empty, and the list is then sent
     * unchanged.
     */
    fun <T> updateShoppingList(shoppingListItem: ShoppingList, selectedItems: List<T>?)
            : Single<ShoppingList> where
    T : OffersModel,
    T : OffersExtra,
    T : BasketOfferExtra =
            selectedItems?.map {
                ShoppingListPosition().apply {
                    shoppingList = shoppingListItem
                    amount = it.count
                    wareId = it.wareId
                }
            }?.takeIf { it.isNotEmpty() }?.let { newList ->

                val updatedList = ArrayList<String>()
                // Amounts of wares already on the list are summed: an existing 3 plus a new 2
                // gives 5, and an existing 0 with sale unit 6 plus a new 2 gives 8.
                shoppingListItem.positions.forEach { position ->
                    newList.firstOrNull { it.wareId == position.wareId }?.let { newPosition ->
                        val model = selectedItems.firstOrNull { it.wareId == position.wareId }
                        // A zero amount falls back to the offer's sale unit
                        position.amount = (if (position.amount != 0.0) position.amount else model?.saleUnit?.toDouble() ?: 0.0) +
                                newPosition.amount
                        // Each merged ware is recorded so it is not appended a second time below.
                        updatedList.add(newPosition.wareId)
                    }
                }

                // Only wares absent from the list are added as new positions.
                newList.filter { !updatedList.contains(it.wareId) }.toList()
                        .takeIf { it.isNotEmpty() }?.let { shoppingListItem.positions?.addAll(it) }
            }
                    .let {
                        // The list is marked with status A before the whole list goes to the
                        // server.
                        shoppingListItem.setStatus("A")
                        Rest.apiOnline()
                                .createShoppingListObs(User.getInstance().businessUnit, mutableListOf(shoppingListItem))
                                .map { it.firstOrNull() }
                                .map {
                                    // Only the first list in the response is saved to the database
                                    // and passed on.
                                    it.also { list ->
                                        com.mivivik.library.Modules.shopping_lists.model.ShoppingListRepository()
                                                .saveSingleShoppingListIntoDb(list, false)
                                    }
                                }
                    }

    /**
     * Returns one row with this exact name, or null when none exists.
     */
    fun getShoppingListForName(name: String): ShoppingList? {
        return SQLite
                .select()
                .from(ShoppingList::class.java)
                .where(ShoppingList_Table.name.eq(name))
                .querySingle()
    }
}
