/*
 * Offers one multi-select choice whose label comes from a string resource. When that choice is in
 * the selection, the offer query gets one condition on the budget promotion column. Otherwise the
 * filter adds no condition.
 */
package com.mivivik.library.Core.search_filters.standard

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.R
import com.mivivik.library.str
import com.raizlabs.android.dbflow.sql.language.SQLOperator

class ClientBudgetFilter : BaseFilter<ClientBudgetType>(mode = Selection.Mode.Multi) {

    companion object {
        /**
         * Shared instance, so elements() and the contains check in conditions() compare the same
         * object.
         */
        val budgetType = ClientBudgetType(str(R.string.budget_filter_text))
    }

    override fun elements(): List<ClientBudgetType> = listOf(budgetType)

    override fun displayNames(items: Selection<ClientBudgetType>): List<String> {
        return items.map { it.name }
    }

    override fun conditions(): List<SQLOperator> = whenSelection {
        if(selection.contains(budgetType)) {
            listOf(ViewOffersModel_ViewTable.budgetPromotionId.isNot(""))
        } else {
            emptyList()
        }
    }

}
