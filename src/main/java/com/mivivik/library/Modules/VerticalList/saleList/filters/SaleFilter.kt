/*
 * Base sale-list filter that joins positions to promotions and narrows promotions using the list's
 * params. join links ViewSalePositions "P" to ViewSaleInfo "S" on promotionId. conditions picks
 * one branch from params, and groupBy on promotionId folds the rows the join multiplies back to
 * one per promotion. The two top-level helpers compute the date bounds from the current clock.
 */
package com.mivivik.library.Modules.VerticalList.saleList.filters

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.JoinBy
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable
import com.mivivik.library.DataSources.models.stored.ViewSalePositions
import com.mivivik.library.DataSources.models.stored.ViewSalePositions_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Modules.VerticalList.saleList.SaleVerticalListParams
import com.mivivik.library.Utility.filtering.v2.utils.addDays
import com.mivivik.library.Utility.filtering.v2.utils.getEndOfDayTimestamp
import com.mivivik.library.Utility.filtering.v2.utils.getStartOfDayTimestamp
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.property.IProperty

class SaleFilter(var params: SaleVerticalListParams) : BaseFilter<Any>() {
    override fun join() = listOf(
        JoinBy(ViewSalePositions::class.java, "P",
        conditions = arrayOf<SQLOperator>(DB.on(ViewSaleInfo_ViewTable.promotionId, "S").eq(DB.on(ViewSalePositions_ViewTable.promotionId, "P"))))
    )

    override fun conditions(): List<SQLOperator> {
        // Branches are checked in order, so a non-empty box always wins and promotionType is
        // ignored. The three box branches also exclude promotionKind "ZTP4", and the promotionType
        // branch does not.
        return when {
            // Matches promotions starting on or after the start of the day three days back. For
            // example, a call on day 10 gives the start of day 7.
            params.box == "_newest" -> listOf(
                    DB.on(ViewSaleInfo_ViewTable.validFrom, "S").greaterThanOrEq(minusThreeDaysNewest()),
                    DB.on(ViewSaleInfo_ViewTable.promotionKind, "S").notEq("ZTP4")
            )
            // Matches promotions whose validTo is on or before the end of the day three days
            // ahead. For example, a call on day 10 gives the end of day 13.
            params.box == "_ending" -> listOf(
                    DB.on(ViewSaleInfo_ViewTable.validTo, "S").lessThanOrEq(plusThreeDaysEnding()),
                    DB.on(ViewSaleInfo_ViewTable.promotionKind, "S").notEq("ZTP4")
            )
            // Any other non-empty box value is compared literally against the promotion's box
            // column.
            !params.box.isNullOrEmpty() -> listOf(
                    DB.on(ViewSaleInfo_ViewTable.box, "S").eq(params.box),
                    DB.on(ViewSaleInfo_ViewTable.promotionKind, "S").notEq("ZTP4")
            )
            !params.promotionType.isNullOrEmpty() -> listOf(
                    DB.on(ViewSaleInfo_ViewTable.promotionType, "S").eq(params.promotionType)
            )
            else -> listOf()
        }
    }

    override fun groupBy() = listOf<IProperty<*>>(DB.on(ViewSaleInfo_ViewTable.promotionId, "S"))
    override fun displayNames(items: Selection<Any>): List<String> = emptyList()
}

/**
 * Reads System.currentTimeMillis each time it is called, so the bound moves with the clock on
 * every conditions() call.
 */
fun minusThreeDaysNewest() = System.currentTimeMillis().getStartOfDayTimestamp().addDays(-3)
fun plusThreeDaysEnding() = System.currentTimeMillis().getEndOfDayTimestamp().addDays(3)
