/*
 * Offers a multi-select filter between new products and sales, turning the picked items into a
 * condition on the offer view's type column.
 */
package com.mivivik.library.Core.search_filters.standard

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.Pages.Filtering.models.base.common.OffersSpecialTypeFilter
import com.raizlabs.android.dbflow.sql.language.SQLOperator

class TypeFilter : BaseFilter<TypeFilterItem>(mode = Selection.Mode.Multi) {

    override fun elements() = listOf(news, sales)

    /**
     * All selected types go into one IN condition, so picking both items matches offers of either
     * type.
     */
    override fun conditions(): List<SQLOperator> {
        return whenSelection {
            listOf(
                ViewOffersModel_ViewTable.type.`in`(selection.map { it.type })
            )
        }
    }

    /**
     * Shared item instances whose title and type come from the matching
     * OffersSpecialTypeFilter.SpecialFilter entries.
     */
    companion object {
        val sales = TypeFilterItem(
            title = OffersSpecialTypeFilter.SpecialFilter.SALES.title,
            type = OffersSpecialTypeFilter.SpecialFilter.SALES.type
        )

        val news = TypeFilterItem(
            title = OffersSpecialTypeFilter.SpecialFilter.NEW_PRODUCTS.title,
            type = OffersSpecialTypeFilter.SpecialFilter.NEW_PRODUCTS.type
        )
    }
}
