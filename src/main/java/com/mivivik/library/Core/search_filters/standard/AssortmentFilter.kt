/*
 * Builds a single-selection assortment filter whose choices come from two queries, both limited to
 * the current contractor's offers: offer types from the allowed assortment list, and level-2 PIM
 * subcategories from the allowed PIM list. The merged choices are ordered by a configured resource
 * array and cached after the first call. The selected item becomes either an offer-type equality
 * or a SAP-subcategory membership condition on the offers view.
 */
package com.mivivik.library.Core.search_filters.standard

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.Assortment
import com.mivivik.library.DataSources.models.stored.Assortment_Table
import com.mivivik.library.DataSources.models.stored.PimCategory
import com.mivivik.library.DataSources.models.stored.PimCategory_Table
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Pages.DeliverySchedule.DeliveryScheduleDataUtils
import com.mivivik.library.Pages.Filtering.models.base.common.OffersAssortmentPimsFilter
import com.mivivik.library.R
import com.inverce.mod.core.IM
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.SQLite

class AssortmentFilter : BaseFilter<AssortmentItem>(mode = Selection.Mode.Single) {
    /**
     * Filled by the first elements() call and returned unchanged after that; setting it to null
     * makes the next call run both queries again.
     */
    var cached: List<AssortmentItem>? = null

    override fun elements(): List<AssortmentItem> {
        return cached ?: run {
            // The inner join keeps only assortments that have at least one offer for this
            // contractor. Grouping by id leaves one row per assortment, even when many offers
            // match.
            val assortmentsFilters = SQLite.select(DB.star("Assortment"))
                    .from(Assortment::class.java)
                    .innerJoin(ViewOffersModel::class.java)
                    .on(Assortment_Table.offerType.eq(ViewOffersModel_ViewTable.offerTypeSecond))
                    .where(Assortment_Table.offerType.`in`(OffersAssortmentPimsFilter.ALLOWED_ASSORTMENT))
                    .and(ViewOffersModel_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                    .groupBy(Assortment_Table.id)
                    .queryList()
                    .map {
                        // The numeric offer type becomes the id string, which conditions() later
                        // parses back to a number to pick its branch.
                        AssortmentItem(DeliveryScheduleDataUtils.mapOfferName(it.name), it.offerType.toString())
                    }

            // Joins subcategories to the contractor's offers by SAP subcategory id, with one row
            // per level-1/level-2 name pair. Rows that lack a level-2 name or a SAP id are then
            // dropped.
            val subcategoriesFilters = SQLite.select(DB.star())
                    .from(PimCategory::class.java)
                    .innerJoin(ViewOffersModel::class.java)
                    .on(ViewOffersModel_ViewTable.sapSubcategoryId.eq(PimCategory_Table.subcategorySAP))
                    .where(PimCategory_Table.level2PimId.`in`(OffersAssortmentPimsFilter.ALLOWED_PIMS))
                    .and(ViewOffersModel_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                    .groupBy(PimCategory_Table.level1Name, PimCategory_Table.level2Name)
                    .queryList()
                    .filter { !it.level2Name.isNullOrEmpty() && !it.subcategorySAP.isNullOrEmpty() }
                    .map { AssortmentItem(it.level2Name ?: "", it.subcategorySAP ?: "", it.requestAssortmentLevel, it.level2PimId) }

            // distinct() uses data-class equality over all four fields, so two items with the same
            // name but different ids are both kept.
            assortmentsFilters.plus(subcategoriesFilters).distinct()
                    .let {
                        // sort by the position of the name in the configured order
                        val order = IM.resources().getStringArray(R.array.assortment_filters_order).toList()
                        // A name missing from the order array gets index -1 and sorts before every
                        // listed name; with order [A, B], the items B, X, A come out as X, A, B.
                        val comparator = Comparator<AssortmentItem> { o1, o2 ->
                            order.indexOf(o1.name) - order.indexOf(o2.name)
                        }
                        // sortedWith is stable, so items with equal index, such as all unlisted
                        // ones, keep query order: assortments before subcategories.
                        it.sortedWith(comparator)
                    }
                    .distinct()
                    .also { cached = it }
        }
    }

    override fun conditions(): List<SQLOperator> {
        val conditions: MutableList<SQLOperator> = ArrayList()
        return whenSelection {
            // Only the first selected item is used. An empty selection yields null here, so the
            // empty list is returned.
            selection.firstOrNull()?.let {
                // A non-numeric id is never an offer type, so it takes the subcategory branch.
                if (it.id.toLongOrNull()?.let { id -> OffersAssortmentPimsFilter.ALLOWED_ASSORTMENT.contains(id) } == true) {
                    // For example, an id of "3" that appears in ALLOWED_ASSORTMENT matches offers
                    // by their second offer type.
                    conditions.add(ViewOffersModel_ViewTable.offerTypeSecond.eq(it.id.toInt()))
                } else {
                    // All PIM rows that share the item's level-2 PIM id are collected, so one
                    // level-2 choice also matches offers in its sibling SAP subcategories.
                    val subcategories = SQLite.select(DB.star())
                            .from(PimCategory::class.java)
                            .where(PimCategory_Table.level2PimId.eq(it.pimId))
                            .queryList()
                            .map { it.subcategorySAP }
                    // The item's own SAP id comes first, and distinct() removes the copy if the
                    // query returned it as well.
                    conditions.add(ViewOffersModel_ViewTable.sapSubcategoryId.`in`(listOf(it.id).plus(subcategories).distinct()))
                }
            }
            conditions
        }
    }
}
