/*
 * Multi-selection filter over a fixed list of ware ids. Construction selects every given id.
 * elements exposes the same list. conditions matches offer rows whose wareId is in it. The display
 * name is one fixed title.
 */
package com.mivivik.library.Modules.Offer

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.R
import com.mivivik.library.str
import com.raizlabs.android.dbflow.sql.language.SQLOperator

class IdsFilter(var ids: List<String>?) : BaseFilter<String>(mode = Selection.Mode.Multi) {

    init {
        ids?.let {
            selection.selectAll(it)
        }
    }

    override fun conditions(): List<SQLOperator> {
        return whenSelection {
            // The local shadows the property. A null list yields no conditions rather than an
            // empty IN clause.
            val ids: List<String> = ids ?: return@whenSelection emptyList()
            return@whenSelection listOf(ViewOffersModel_ViewTable.wareId.`in`(ids))
        }
    }

    override fun elements(): List<String> {
        return ids ?: emptyList()
    }

    override fun displayNames(items: Selection<String>): List<String> {
        return whenSelection {
            listOf(titleBar)
        }
    }

    companion object {
        val titleBar = str(R.string.template_id_filter_text)
    }
}
