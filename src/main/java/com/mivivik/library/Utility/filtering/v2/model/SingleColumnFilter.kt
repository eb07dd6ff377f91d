/*
 * Filters one string column: the current selection becomes an IN condition on that column, and the
 * offered elements are read back from OffersModel rows.
 */
package com.mivivik.library.Utility.filtering.v2.model

import com.mivivik.library.DataSources.models.stored.OffersModel
import com.raizlabs.android.dbflow.sql.language.Operator
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.property.Property

open class SingleColumnFilter(
    val column: () -> Property<String>,
    val mapColumn: (OffersModel) -> String,
    priority: Int = 0,
    mode: Selection.Mode = Selection.Mode.Single) : BaseFilter<String>(priority, mode) {

    override fun conditions(): List<Operator.In<String>> {
        return whenSelection {
            listOf(column().`in`(getSelection()))
        }
    }

    override fun elements(): List<String> {
        // Needs parent to be set, or `!!` throws NullPointerException. It queries this column
        // through the parent's base query, passing only this filter to applyFilters.
        return parent!!.let { it.applyFilters(it.createBaseQuery(SQLite.select(column())), listOf(this)) }
            .queryList()
            .map {
                mapColumn(it)
            }.sortedBy { it }
    }
}
