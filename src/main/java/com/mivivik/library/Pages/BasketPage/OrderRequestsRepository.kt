/*
 * Groups order requests for submission and tells whether an assortment's offer type sits in a
 * deluxe basket group.
 */
package com.mivivik.library.Pages.BasketPage

import com.mivivik.library.DataSources.models.rest.OrderRequest
import com.mivivik.library.DataSources.models.stored.BasketItem_Table
import com.mivivik.library.DataSources.models.stored.ViewAssortmentAndBranch
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel_ViewTable
import com.raizlabs.android.dbflow.sql.language.SQLite

object OrderRequestsRepository {
    /**
     * DLX requests are flagged and share one group, while each other request gets its own, so [DLX
     * a, X b, DLX c] yields [[a, c], [b]].
     */
    fun groupRequests(requestList: List<OrderRequest>): List<List<OrderRequest>> {
        // Group by type promo
        // Other promos: 1 item - 1 request
        // DELUXE promo can consists multiple items
        val deluxeTypePromo = requestList.filter { it.newTypePromo == "DLX" }
            .onEach { it.setDlx(true) }
        val otherTypePromo = requestList.filter { it.newTypePromo != "DLX" }

        val groups = mutableListOf<List<OrderRequest>>()
        // The deluxe group is added first even when empty, and the final filter then drops it.
        groups.add(deluxeTypePromo)
        groups.addAll(otherTypePromo.map { mutableListOf(it) })

        // Remove empty lists
        return groups.filter { it.isNotEmpty() }
    }

    /**
     * A null assortment gives false; otherwise the result is true when any stored basket offer
     * with a matching second offer type has a non-null group id and group type DLX.
     */
    fun isDeluxeTypePromo(assortment: ViewAssortmentAndBranch?): Boolean = assortment?.run {
        SQLite.selectCountOf()
                .from(ViewBasketOffersModel::class.java)
                .where(ViewBasketOffersModel_ViewTable.offerTypeSecond.eq(offerType.toInt()))
                .and(BasketItem_Table.groupId.isNotNull())
                .and(BasketItem_Table.groupType.eq("DLX"))
                .count() > 0
    } ?: false
}
