/*
 * Defines the filters for the invoice list. A fixed inline filter limits rows to the current
 * contractor's invoices from the last seven days and orders them newest first. A user-selectable
 * invoice type filter is added after it. The base query selects from the Invoice table under the
 * alias "O", and showTypeFilters opens a dialog for the type filter registered in init.
 */
package com.mivivik.library.Modules.InVoice.list

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.Invoice
import com.mivivik.library.DataSources.models.stored.Invoice_Table
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.model.InlineFilter
import com.mivivik.library.Utility.filtering.v2.model.FiltersSource
import com.mivivik.library.Utility.filtering.v2.presentation.SingleFilterDialog
import com.mivivik.library.Utility.filtering.v2.presentation.base.FilterOptions
import com.mivivik.library.Utility.filtering.v2.utils.getStr
import com.raizlabs.android.dbflow.sql.language.From
import com.raizlabs.android.dbflow.sql.language.OrderBy
import com.raizlabs.android.dbflow.sql.language.Select

class InvoiceFilters : FiltersSource<Invoice>() {

    init {
        plusAssign(InlineFilter<Any>(
                { emptyList() },
                {
                    // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which still fits in an Int.
                    val sevenDaysMillis = 7 * 24 * 60 * 60 * 1000
                    listOf(
                            Invoice_Table.contractorId.eq(DataSource.CONTRACTOR.get()),

                            Invoice_Table.date.greaterThan(Tools.today() - sevenDaysMillis)
                    )
                },
                {
                    // Ordering by id descending breaks ties between invoices that share the same
                    // date.
                    listOf(
                            OrderBy.fromProperty(Invoice_Table.date).descending(),
                            OrderBy.fromProperty(Invoice_Table.id).descending()
                    )
                }
        ))
        plusAssign(InvoiceTypeFilter())
    }

    override fun createBaseQuery(select: Select): From<Invoice> {
        return select.from(Invoice::class.java).`as`("O")
    }

    fun showTypeFilters() {
        // Finds the type filter added in init; firstOrNull yields null if none is registered.
        val inlineFilter = allFilters.filterIsInstance<InvoiceTypeFilter>().firstOrNull()
        SingleFilterDialog.show(inlineFilter, FilterOptions(getStr(R.string.filter_special_types), showHeader = false, showSearch = false))
    }
}
