/*
 * Filter with no user choices. It shows no names, always restricts offers to a positive package
 * amount and the current contractor, and groups rows by ware id.
 */
package com.mivivik.library.Core.search_filters.standard

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.on
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.property.Property

class OfferFilter : BaseFilter<Any>() {
    override fun displayNames(items: Selection<Any>): List<String> = emptyList()

    /**
     * Uses a strict greater-than against 0.001, so an amount of 0 is excluded. The contractor is
     * read each time conditions() runs.
     */
    override fun conditions(): kotlin.collections.List<SQLOperator> = listOf(
        ViewOffersModel_ViewTable.packageAmount.greaterThan(0.001f),
        ViewOffersModel_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get())
    )

    override fun groupBy(): List<Property<String>> = listOf(ViewOffersModel_ViewTable.wareId on "O")
}
