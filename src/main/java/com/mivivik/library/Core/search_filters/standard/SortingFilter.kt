/*
 * Builds the ORDER BY clauses for offer searches from the chosen SortBy options, with a CASE-based
 * custom ranking placed ahead of them. That ranking starts from the CRM id list. When slot
 * recommendations of type 4 or 5 exist, it uses the first filtered offers instead, with the
 * recommended ware ids pinned at positions 0 and 4. Any recommendations found are written back to
 * the shared OfferFilters. DEFAULT is selected on creation and again after reset.
 */
package com.mivivik.library.Core.search_filters.standard

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.standard.SortBy.DEFAULT
import com.mivivik.library.Core.search_filters.standard.SortBy.NAME_ASC
import com.mivivik.library.Core.search_filters.standard.SortBy.NAME_DESC
import com.mivivik.library.Core.search_filters.standard.SortBy.PRICE_ASC
import com.mivivik.library.Core.search_filters.standard.SortBy.PRICE_DESC
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Rest.model.offer.OfferRecommendation
import com.mivivik.library.Rest.model.offer.OfferRecommendation_Table
import com.mivivik.library.Utility.Tools
import com.mivivik.library.addAtIndex
import com.inverce.mod.core.Log
import com.raizlabs.android.dbflow.sql.language.OrderBy
import com.raizlabs.android.dbflow.sql.language.SQLite

class SortingFilter(val offerFilters: OfferFilters) : BaseFilter<SortBy>() {
    init {
        selection.select(DEFAULT)
    }

    override fun elements(): List<SortBy> {
        return listOf(DEFAULT, NAME_ASC, NAME_DESC, PRICE_ASC, PRICE_DESC)
    }

    /**
     * Wraps orderBy2 only to log how long building the sort clauses takes.
     */
    override fun orderBy(): List<OrderBy> {
        val start = Tools.Time.getNow()
        return orderBy2().also {
            Log.v("fd", "Fetch Sort: ${Tools.Time.getNow() - start} [ms]")
        }
    }

    /**
     * The custom CASE order comes first, so the SortBy orders only break ties between rows of
     * equal rank. CRM ids join that order only when the first selected option is DEFAULT.
     */
    private fun orderBy2(): List<OrderBy> {
        Log.v("SORT", "orderBy2")
        return listOfNotNull(
            getCustomOrder(selection.selected.firstOrNull() == DEFAULT)
        ) + selection.map { it.orderBy }
    }

    /**
     * Returns null when no ids end up in the ranking, and orderBy2's listOfNotNull then drops it.
     */
    private fun getCustomOrder(includeCRMOrdering: Boolean): OrderBy? {
        val customOrdering = if (includeCRMOrdering) {
            // Copied, so the pinning below never edits offerFilters.crmListIds.
            offerFilters.crmListIds.toMutableList()
        } else {
            mutableListOf()
        }

        val start = Tools.Time.getNow()
        // Otherwise recommendations are queried. Recommendation rows are joined to offers on
        // wareId = rIndex, narrowed by the other active filters, grouped by type and order, sorted
        // by rOrder and capped at two rows.
        val recommendationList = if (offerFilters.oneRecommendationPerSlot) {
            offerFilters.recommendationList
        } else {
            SQLite.select()
                .from(OfferRecommendation::class.java).`as`("R")
                .innerJoin(ViewOffersModel::class.java).`as`("O").on(
                    DB.on("O", ViewOffersModel_ViewTable.wareId).eq(DB.on("R", OfferRecommendation_Table.rIndex))
                )
                .let {
                    // Leaves this sorting filter out of the applied set, so its own custom
                    // ordering does not feed into the query that builds it.
                    offerFilters.applyFilters(
                        it,
                        except = listOfNotNull(offerFilters.allFilters.filterIsInstance<SortingFilter>().firstOrNull()),
                        groupBy = listOf(DB.on("R", OfferRecommendation_Table.rType), DB.on(OfferRecommendation_Table.rOrder, "R")),
                        extraFilters = listOf(OrderRecommendation()),
                        limit = 2,
                    )
                }
                .queryList().map { it as OfferRecommendation }.sortedBy { it.rOrder }
        }

        Log.v("fd", "Fetch Sort QUERY: ${Tools.Time.getNow() - start} [ms]")
        // Only the first row of each type is used.
        val r4 = recommendationList.firstOrNull { it.rType == "4" }
        val r5 = recommendationList.firstOrNull { it.rType == "5" }

        // Stored on the shared OfferFilters, so other code reading it sees the recommendations
        // chosen for this sort.
        offerFilters.currentRecommendation4 = r4
        offerFilters.currentRecommendation5 = r5

        // With a slot recommendation present, the order follows the filtered offer ids instead of the CRM ids
        if (r4 != null || r5 != null) {
            // Takes the top five offers under the parent's filters, ordered by the current
            // selection through SimpleSortingFilter. With no parent the id list is empty, and the
            // CRM ids are still cleared.
            val ids = parent?.let { parent ->
                SQLite.select()
                    .from(ViewOffersModel::class.java).`as`("O")
                    .let {
                        parent.applyFilters(
                            it,
                            except = listOfNotNull(parent.allFilters.filterIsInstance<SortingFilter>().firstOrNull()),
                            extraFilters = listOf(
                                SimpleSortingFilter(offerFilters, selection.selected.toTypedArray().firstOrNull()),
                            ),
                            limit = 5,
                        )
                    }?.queryList()?.map { (it as ViewOffersModel).wareId } ?: listOf()
            } ?: listOf()
            customOrdering.clear()
            customOrdering.addAll(ids)
        }

        // Pinning moves an id already in the list instead of duplicating it, so each ware id
        // appears at most once in the CASE.
        customOrdering.addIndexAtPosition(0, r4?.rIndex)
        customOrdering.addIndexAtPosition(4, r5?.rIndex)

        if (customOrdering.isNotEmpty()) {
            // Each id ranks by its list position and all other offers share rank size. For
            // example, [x, y, z] maps x to 0, y to 1, z to 2 and the rest to 3, so the listed
            // offers sort first in list order.
            val case = SQLite.caseWhen<Int>(ViewOffersModel_ViewTable.wareId.eq(customOrdering.first())).then(0)
            for (index in 1 until customOrdering.size) {
                case.`when`(ViewOffersModel_ViewTable.wareId.eq(customOrdering[index])).then(index)
            }
            case._else(customOrdering.size)
            case.end()

            return OrderBy.fromString(case.query)
        }
        return null
    }

    private fun MutableList<String>.addIndexAtPosition(index: Int, value: String?) {
        if (value == null) return
        if (contains(value)) remove(value)
        addAtIndex(index, value)
    }

    /**
     * Reselects DEFAULT after the base reset, so the CRM ordering applies again.
     */
    override fun reset() {
        super.reset()
        selection.select(DEFAULT)
    }

    /**
     * Extra filter for the recommendation query that orders rows by the rOrder of the R alias,
     * ascending.
     */
    class OrderRecommendation : BaseFilter<OfferRecommendation>() {
        override fun orderBy(): List<OrderBy> {
            return listOf(OrderBy.fromProperty(DB.on(OfferRecommendation_Table.rOrder, "R")).ascending())
        }
    }

}
