/*
 * Checks requested products against the basket rows stored in a local DBFlow view, limited to the
 * current DataSource.CONTRACTOR_WITH_LOGIN(). Each public function collects ware ids and fetches
 * the matching basket rows through the one private query. It then either builds a ware-id-to-count
 * map or keeps only the entries whose id is not in the basket. Every call runs a fresh query.
 */
package com.mivivik.library.Modules.Offer.shopping

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel_ViewTable
import com.raizlabs.android.dbflow.sql.language.SQLite

fun getCartCountMapForShopping(toUpdate: List<UpdateCountShoppingList>): Map<String?, Double?> {
    // Entries with no offer or no ware id are never queried, so they never appear in the returned
    // map.
    val wareIds = toUpdate.filter { it.offer != null }.mapNotNull { it.offer?.wareId }
    val offerInBasket: List<ViewBasketOffersModel> = getBasketProductsByIds(wareIds)
    // If several basket rows share a ware id, toMap keeps the count from the last one.
    return offerInBasket.map { it.wareId to it.count }.toMap()
}

fun filterProductsNotInCart(toUpdate: List<UpdateCountShoppingList>): List<UpdateCountShoppingList> {
    val wareIds = toUpdate.filter { it.offer != null }.mapNotNull { it.offer?.wareId }
    val offerInBasket: List<ViewBasketOffersModel> = getBasketProductsByIds(wareIds)
    val offerInBasketIds = offerInBasket.map { it.wareId }
    return toUpdate.filter {
        // An entry is kept unless its ware id appears among the fetched basket ids; entries
        // without an offer or ware id were not part of the query.
        val offerId = it.offer?.wareId.orEmpty()
        !offerInBasketIds.contains(offerId)
    }
}

/**
 * filter map of ware id and cart count
 * should return only those products which are not in cart
 *
 * @return filtered map
 */
fun filterNotInCart(productsMap: Map<String?, Double?>): Map<String?, Double?> {
    // Null keys are left out of the query but are still passed to the filter below.
    val offerInBasket: List<ViewBasketOffersModel> = getBasketProductsByIds(productsMap.keys.toList().filterNotNull())
    val offerInBasketIds = offerInBasket.map { it.wareId }
    return productsMap.filter { !offerInBasketIds.contains(it.key) }
}

private fun getBasketProductsByIds(wareIds: List<String>): List<ViewBasketOffersModel> {
    val offerInBasket: List<ViewBasketOffersModel>
    // Selects only rows for the current contractor whose wareId is in the given list.
    offerInBasket = SQLite.select()
            .from(ViewBasketOffersModel::class.java)
            .where(ViewBasketOffersModel_ViewTable.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
            .and(ViewBasketOffersModel_ViewTable.wareId.`in`(wareIds))
            .queryList()
    return offerInBasket
}
