/*
 * Builds the ORDER BY clauses for the sale list from the `box` value in the list params.
 * `"_newest"` sorts by validFrom descending, and `"_ending"` sorts by validTo ascending. Any other
 * value puts promotions of one type first, then sorts by newest validFrom, then by promotionId
 * descending. Every column is qualified with the "S" alias through `DB.on`, so the query using
 * this filter is expected to alias the sale info view as S.
 */
package com.mivivik.library.Modules.VerticalList.saleList.filters

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.standard.SortBy
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Modules.VerticalList.saleList.SaleVerticalListParams
import com.raizlabs.android.dbflow.sql.language.OrderBy
import com.raizlabs.android.dbflow.sql.language.SQLite

class SortingFilter : BaseFilter<SortBy> {
    var params: SaleVerticalListParams

    constructor(params: SaleVerticalListParams) : super() {
        this.params = params
    }

    override fun orderBy(): List<OrderBy> {
        return when (params.box) {
            "_newest" -> {
                listOf<OrderBy>(OrderBy.fromProperty(DB.on(ViewSaleInfo_ViewTable.validFrom, "S")).descending() )
            }
            "_ending" -> {
                listOf<OrderBy>(OrderBy.fromProperty(DB.on(ViewSaleInfo_ViewTable.validTo, "S")).ascending() )
            }
            else -> {
                // This is the default order. promotionId breaks ties between sales with equal
                // validFrom, so their relative order is fixed.
                listOf<OrderBy>(
                        hitsFirst(),
                        OrderBy.fromProperty(DB.on(ViewSaleInfo_ViewTable.validFrom, "S")).descending() ,
                        OrderBy.fromProperty(DB.on(ViewSaleInfo_ViewTable.promotionId, "S")).descending()
                )
            }
        }
    }

    // Promotions of type "94" sort before all others
    private fun hitsFirst(): OrderBy {
        return OrderBy.fromString(
                SQLite.caseWhen<Int>(DB.on(ViewSaleInfo_ViewTable.promotionType, "S").eq("94"))
                        .then(0)
                        ._else(1)
                        .end()
                        .query
        )
    }
}
