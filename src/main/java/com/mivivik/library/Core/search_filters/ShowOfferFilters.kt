/*
 * Defines the operations an offer screen uses to open each filter dialog and to expose two
 * optional recommendations. The default methods combine those recommendations with the adapter's
 * list. The result is the positions, within the first four items, of offers whose ware id matches
 * a recommendation that should have a frame drawn.
 */
package com.mivivik.library.Core.search_filters

import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.Rest.model.offer.OfferRecommendation

interface ShowOfferFilters {
    fun showFilters()
    fun showCategoryFilters()
    fun showOwnBrandFilters()
    fun showBrandFilters()
    fun showManufacturerFilters()
    fun showClientBudgetFilter()
    fun cRecommendation4(): OfferRecommendation?
    fun cRecommendation5(): OfferRecommendation?
    fun showAssortmentFilters()
    fun showCapacityFilter()
    fun showSortFilters()
    fun showTypeFilters()

    /**
     * Only the first four items are checked. Items that are not OffersModel map to an empty ware
     * id. For example, items [w1, w2, banner, w1] with recommended ids [w1] give [0, 3]. The
     * result is empty when no recommendation draws a frame or when the list is null.
     */
    fun currentWaresDrawnRecommendations(adapterItems: List<Any>?): List<Int> {
        val wareIds = currentWaresRecommendations()
        return if (wareIds.isNotEmpty() && adapterItems != null) {
            adapterItems.take(4)
                .mapIndexed { index, it -> index to ((it as? OffersModel)?.wareId ?: "") }
                .filter { wareIds.contains(it.second) }
                .map { it.first }
        } else emptyList()
    }

    /**
     * Collects rIndex from recommendation 5 and then from recommendation 4, skipping any that is
     * null or whose drawFrame() is not true.
     */
    private fun currentWaresRecommendations(): List<String> {
        return listOfNotNull(
            if (cRecommendation5()?.drawFrame() == true)
                cRecommendation5()?.rIndex else null,
            if (cRecommendation4()?.drawFrame() == true)
                cRecommendation4()?.rIndex else null,
        )
    }
}
