/*
 * A single-choice filter on manufacturer name. conditions turns the chosen name into an equality
 * test on the P alias. elements lists the names that can be picked by running a grouped query
 * through the parent FiltersSource.
 */
package com.mivivik.library.Modules.VerticalList.saleList.filters

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo
import com.mivivik.library.DataSources.models.stored.ViewSalePositions
import com.mivivik.library.DataSources.models.stored.ViewSalePositions_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.on
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.SQLite

class SaleManufacturerFilter: BaseFilter<String>(mode = Selection.Mode.Single) {
    override fun conditions(): List<SQLOperator> = whenSelection {
        // Only the first selected value is used, which suits the Single selection mode.
        listOf(DB.on(ViewSalePositions_ViewTable.manufacturerName, "P").eq(selection.first()))
    }

    override fun elements(): List<String> {
        // parent must be set before this runs, or the !! throws; grouping by P.manufacturerName
        // yields one row per name.
        val query = parent!!.applyFilters(SQLite.select(DB.on(ViewSalePositions_ViewTable.manufacturerName, "P").`as`("manufacturerName")).from(ViewSaleInfo::class.java).`as`("S"),
                listOfNotNull(parent!!.allFilters.filterIsInstance<SortingFilter>().firstOrNull()), groupBy = listOf(ViewSalePositions_ViewTable.manufacturerName.on("P")))
        // Rows with a null manufacturer are dropped and any repeated names are removed.
        return query.queryCustomList(ViewSalePositions::class.java).mapNotNull { it.manufacturerName }.distinct()
    }
}
