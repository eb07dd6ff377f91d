/*
 * Lists the non-empty brand names from the BrandName table as multi-select items. The chosen names
 * become one OR group of equality checks on the offer view's external brand name.
 */
package com.mivivik.library.Core.search_filters.standard

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.Rest.model.BrandName
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.SQLite

class OwnBrandFilter : BaseFilter<OwnBrandItem>(mode = Selection.Mode.Multi) {

    /**
     * Filled by the first elements() call and returned afterwards, so later changes to the brand
     * table are not seen until this is set back to null.
     */
    var cached: List<OwnBrandItem>? = null

    override fun elements(): List<OwnBrandItem> {
        cached?.let { return it }
        val list = (SQLite.select()
            .from(BrandName::class.java)
            .queryList().filterNot { it.brandName.isNullOrEmpty() }
            .map { OwnBrandItem(it.brandName ?: "") })
        cached = list
        return list
    }

    override fun conditions(): List<SQLOperator> = whenSelection {
        val clauses = selection.map { ViewOffersModel_ViewTable.extBrandName.eq(it.name) }
        listOf(OperatorGroup.clause().orAll(clauses))
    }

}
