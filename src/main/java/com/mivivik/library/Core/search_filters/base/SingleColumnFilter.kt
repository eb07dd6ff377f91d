/*
 * Filters a query on one string column. The selected values become an IN condition on that column,
 * and the offered elements are that column's values after the parent's filters are applied.
 */
package com.mivivik.library.Core.search_filters.base

import com.raizlabs.android.dbflow.sql.language.Operator
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.property.Property

open class SingleColumnFilter(
        val column: () -> Property<String>,
        val mapColumn: (Any) -> (String?),
        priority: Int = 0,
        mode: Selection.Mode = Selection.Mode.Single): BaseFilter<String>(priority, mode) {


    override fun conditions(): List<Operator.In<String>> {
        return whenSelection {
            listOf(
                    column().`in`(selection)
            )
        }
    }

    override fun elements(): List<String> {
        // parent must be set before this is called, or the !! throws. Values that map to null are
        // dropped, and the rest are sorted.
        return parent!!.applyFilters(
                parent!!.createBaseQuery(SQLite.select(column()))
        )
            .queryList()
            .mapNotNull { mapColumn(it) }
            .sortedBy { it }
    }

}
