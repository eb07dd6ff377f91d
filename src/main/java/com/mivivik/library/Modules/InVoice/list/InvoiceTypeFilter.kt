/*
 * Lets the user pick one or more invoice types. It offers only the types that occur in the same
 * contractor and seven-day window that InvoiceFilters uses, and it narrows the query to the picked
 * types.
 */
package com.mivivik.library.Modules.InVoice.list

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.Invoice
import com.mivivik.library.DataSources.models.stored.Invoice_Table
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.model.BaseFilter
import com.mivivik.library.Utility.filtering.v2.model.Selection
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.SQLite

class InvoiceTypeFilter : BaseFilter<String>(mode = Selection.Mode.Multi) {
    override fun elements(): List<String> {
        val sevenDaysMillis = 7 * 24 * 60 * 60 * 1000
        return SQLite.select()
                .from(Invoice::class.java)
                .where(Invoice_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .and(Invoice_Table.date.greaterThan(Tools.today() - sevenDaysMillis))
                .groupBy(Invoice_Table.type)
                .orderBy(Invoice_Table.type, true)
                .queryList().map { it.type }
    }

    /**
     * Builds an IN condition over the selected types, wrapped by whenSelection.
     */
    override fun conditions(): List<SQLOperator> = whenSelection<SQLOperator> {
        listOf(
                Invoice_Table.type.`in`(getSelection())
        )
    }
}
