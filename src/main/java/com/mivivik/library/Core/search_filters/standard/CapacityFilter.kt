/*
 * Provides a multi-select capacity filter whose choices are the stored capacity ranges that
 * actually hold offers. The range list is built once in getCapacityList and cached in ranges, and
 * init starts that load in the background. The list is sorted by max and narrowed to ranges with
 * at least one litre offer of the current contractor. elements() turns the ranges into items, and
 * conditions() maps the selected names back to ranges and ORs one bounds clause per match.
 */
package com.mivivik.library.Core.search_filters.standard

import com.annimon.stream.Stream
import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.FilterCapacityRange
import com.mivivik.library.DataSources.models.stored.FilterCapacityRange_Table
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.OffersModel_Table
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.onBg
import com.raizlabs.android.dbflow.annotation.Collate
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.SQLite

class CapacityFilter : BaseFilter<CapacityItem>(mode = Selection.Mode.Multi) {

    init {
        onBg {
            getCapacityList()
        }
    }

    /**
     * Builds new items on each call, copying displayName, min and max from the cached ranges.
     */
    override fun elements(): List<CapacityItem> {
        return getCapacityList().map { CapacityItem(it.displayName, it.min, it.max) }
    }

    /**
     * Reading this before getCapacityList has assigned it throws, so other code reaches it through
     * that method's isInitialized check.
     */
    lateinit var ranges: List<FilterCapacityRange>
    private fun getCapacityList() : List<FilterCapacityRange> {
        if (::ranges.isInitialized) return ranges
        // keep only ranges that have at least one offer of the current contractor measured in litres
        ranges = Stream.of(SQLite.select().from(FilterCapacityRange::class.java)
                .orderBy(FilterCapacityRange_Table.max, true).queryList())
                .filter { o ->
                    val ownerContractorId = DataSource.CONTRACTOR.get()
                    // Lower bound is exclusive and upper inclusive, so for min 0 and max 1 an
                    // offer of 1.0 L counts but 0.0 L does not. The unit matches "l" or "L".
                    SQLite.selectCountOf().from(OffersModel::class.java)
                            .where(OffersModel_Table.contractorId.eq(ownerContractorId))
                            .and(OffersModel_Table.capacityUnit.eq("L").collate(Collate.NOCASE))
                            .and(OffersModel_Table.capacityNetto.greaterThan(o.min))
                            .and(OffersModel_Table.capacityNetto.lessThanOrEq(o.max))
                            .count() != 0L
                }
                .toList()
        return ranges
    }

    override fun conditions(): List<SQLOperator> {
        return whenSelection {
            val operators = mutableListOf<SQLOperator>()
            val ranges = getCapacityList()
            selection.forEach {
                // Matches the selection by displayName, so a selected name with no kept range adds
                // no clause.
                ranges.find { o ->
                    o.displayName == it.name
                }?.let { o ->
                    operators.add(OperatorGroup.clause().andAll(
                            ViewOffersModel_ViewTable.capacityNetto.greaterThan(o.min),
                            ViewOffersModel_ViewTable.capacityNetto.lessThanOrEq(o.max),
                            ViewOffersModel_ViewTable.capacityUnit.eq("L").collate(Collate.NOCASE)
                    ))
                }
            }
            // Selecting two ranges A and B yields the single condition (A) OR (B). With no matches
            // the empty list is returned.
            if (operators.isNotEmpty()) listOf(OperatorGroup.clause().orAll(operators)) else operators
        }
    }
}
