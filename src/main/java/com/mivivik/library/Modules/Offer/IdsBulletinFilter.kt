/*
 * Single-selection filter that limits offers to the ware ids of one bulletin. The BulletinData is
 * selected only when both its ids and its bulletin id are set. applyParams swaps in new data and
 * clear drops it. conditions turns the stored ids into a wareId IN clause.
 */
package com.mivivik.library.Modules.Offer

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.R
import com.mivivik.library.str
import com.raizlabs.android.dbflow.sql.language.SQLOperator

class IdsBulletinFilter(var bulletinData: BulletinData?) : BaseFilter<BulletinData>(mode = Selection.Mode.Single) {

    init {
        if (bulletinData != null && bulletinData.isNotNullOrEmpty) {
            selection.select(this.bulletinData!!)
        }
    }

    fun applyParams(bulletinData: BulletinData?) {
        this.bulletinData = bulletinData
        // The selection is cleared first, so data that fails the check below cannot leave the
        // previous bulletin selected.
        selection.clearSelection()
        if (bulletinData != null && bulletinData.isNotNullOrEmpty) {
            selection.select(bulletinData)
        }
    }


    override fun conditions(): List<SQLOperator> {
        return whenSelection {
            // Reads the property and not the selected item, so it must stay in step with the
            // selection.
            val ids: List<String> = bulletinData?.ids ?: return@whenSelection emptyList()
            return@whenSelection listOf(ViewOffersModel_ViewTable.wareId.`in`(ids))
        }
    }

    override fun displayNames(items: Selection<BulletinData>): List<String> {
        return whenSelection {
            listOf(titleBar)
        }
    }

    companion object {
        val titleBar = str(R.string.bulletin_filter_name)
    }

    /**
     * Despite the name, this checks only for null: an empty ids list still passes.
     */
    private val BulletinData?.isNotNullOrEmpty: Boolean
        get() {
            return this?.ids != null && this?.bulletinId != null
        }

    fun clear() {
        selection.clearSelection()
        // This nulls the fields on the shared instance itself, so any caller holding the same
        // BulletinData sees them emptied.
        bulletinData?.ids = null
        bulletinData?.bulletinId = null
        bulletinData = null
    }
}
