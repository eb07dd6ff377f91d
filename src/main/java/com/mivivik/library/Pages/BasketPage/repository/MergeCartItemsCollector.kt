/*
 * Converts each basket item into a new ClientObject with fromBasketItem and appends it to the
 * caller's list. The list is changed in place and nothing is returned.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.models.rest.basket.ClientObject
import com.mivivik.library.DataSources.models.stored.BasketItem

internal class MergeCartItemsCollector(private val clientObjects: MutableList<ClientObject>) : (BasketItem) -> Unit by { item ->
    val clientObject = ClientObject()
    clientObjects.add(clientObject.fromBasketItem(item))
}
