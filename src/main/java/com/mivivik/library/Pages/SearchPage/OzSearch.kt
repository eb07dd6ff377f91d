/*
 * Builds a map from ware id to last-order data by matching each offer with the search sub-results
 * for the same ware id.
 */
package com.mivivik.library.Pages.SearchPage

import com.mivivik.library.DataSources.models.stored.SearchSubResults
import com.mivivik.library.DataSources.models.stored.ViewOffersModel

fun mapToOzSearchMap(list: List<ViewOffersModel>, search: List<SearchSubResults>): MutableMap<String, OzFromSearch> {
    val map = mutableMapOf<String, OzFromSearch>()
    list.map { it.wareId }.forEach {
        val r = search.find { r -> r.wareId == it }
        if(r != null) {
            val order = r.lastOrder
            // Wares with no match, or with a null or empty last order, get no entry; when several
            // sub-results share a ware id, only the first counts.
            if (!order.isNullOrEmpty()) {
                map[it] = OzFromSearch(order, r.days)
            }
        }}

    return map
}
