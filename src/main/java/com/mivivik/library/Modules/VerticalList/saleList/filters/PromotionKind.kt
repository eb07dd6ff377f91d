/*
 * A single-choice filter on the sale's promotion kind. conditions() limits sales to the split
 * types of the chosen PromotionType. elements() offers the kinds from the parent SaleFilters list,
 * keeping only those whose split types match a promotion kind returned by a grouped query run
 * through the parent's applyFilters. The parent must be a SaleFilters, or the cast fails.
 */
package com.mivivik.library.Modules.VerticalList.saleList.filters

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable
import com.mivivik.library.DataSources.models.stored.ViewSalePositions
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.on
import com.mivivik.library.Rest.model.sale.PromotionType
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.SQLite

class PromotionKind : BaseFilter<PromotionType>(mode = Selection.Mode.Single) {

    override fun conditions(): List<SQLOperator> {
        return whenSelection {
            val selected = selection.selected
            // Only the first selected entry counts. Its split types form the IN list, and a null
            // or empty list adds no condition.
            val kinds = selected.firstOrNull()?.getSplitPromotionTypes()

            if (kinds.isNullOrEmpty()) {
                emptyList()
            } else {
                listOf(DB.on(ViewSaleInfo_ViewTable.promotionKind, "S").`in`(kinds))
            }
        }
    }

    override fun elements(): List<PromotionType> {
        val kinds = (parent as SaleFilters).promotionKindList.filterNotNull()

        // Selects promotionKind grouped by kind and passes applyFilters a list holding the first
        // SortingFilter, if any. Rows are read as ViewSalePositions and reduced to distinct
        // non-null kinds.
        val posTypes = parent!!.applyFilters(
            SQLite.select(
                DB.on(ViewSaleInfo_ViewTable.promotionKind, "P").`as`("promotionKind")
            )
                .from(ViewSaleInfo::class.java).`as`("S"),
            listOfNotNull(
                parent!!.allFilters.filterIsInstance<SortingFilter>().firstOrNull()
            ),
            groupBy = listOf(DB.on(ViewSaleInfo_ViewTable.promotionKind, "P"))
        )
            .queryCustomList(ViewSalePositions::class.java)
            .mapNotNull { it.promotionKind }.distinct()

        // A kind is kept if any of its split types was returned. For example, a kind splitting
        // into A and B stays when the query returned A.
        return kinds.filter { kind ->
            posTypes.any { kind.getSplitPromotionTypes().contains(it) }
        }
    }
}
