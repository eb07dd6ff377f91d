/*
 * Sorting filter that preselects one SortBy value, using DEFAULT when none is given, and emits its
 * ORDER BY. Under DEFAULT, wares are first ranked by their position in the CRM id list.
 */
package com.mivivik.library.Core.search_filters.standard

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.raizlabs.android.dbflow.sql.language.OrderBy
import com.raizlabs.android.dbflow.sql.language.SQLite

open class SimpleSortingFilter(val offerFilters: OfferFilters, val sort: SortBy?) :
    BaseFilter<SortBy>() {
    init {
        selection.select(sort ?: SortBy.DEFAULT)
    }

    /**
     * Compares the constructor argument, not the selection: a null sort selects DEFAULT but skips
     * the CRM ordering.
     */
    override fun orderBy(): List<OrderBy> = if (sort == SortBy.DEFAULT) {
        listOfNotNull(getOrderByCRM()) + selection.map { it.orderBy }
    } else {
        selection.map { it.orderBy }
    }


    // Puts wares from the CRM list first, in the order of that list.
    private fun getOrderByCRM(): OrderBy? = offerFilters.crmListIds.toMutableList().let { list ->
        if (list.isNotEmpty()) {
            // For ids [a, b] this builds CASE WHEN wareId=a THEN 0 WHEN wareId=b THEN 1 ELSE 2
            // END. Listed wares sort first, and all others sort last.
            var c = SQLite.caseWhen<Int>(ViewOffersModel_ViewTable.wareId.eq(list.first())).then(0)
            for (i in 1 until list.size) {
                c = c.`when`(ViewOffersModel_ViewTable.wareId.eq(list[i])).then(i)
            }
            c._else(list.size)
            c.end()
            OrderBy.fromString(c.query)
        } else null
    }
}
