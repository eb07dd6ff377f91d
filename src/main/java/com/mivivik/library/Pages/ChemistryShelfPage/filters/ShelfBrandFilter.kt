/*
 * Provides the brand filter for shelf offers in single-selection mode. The no-argument constructor
 * gives it no query hook. The ShelfFilter constructor passes a lambda that narrows the brand query
 * through the store's applyFilters, and then reselects the brands chosen earlier in that store.
 * prepareForEdit replaces the store's shelfBrand with one built this way and returns it.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.filters

import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.Core.filters.FilteringMode
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.DataSources.models.stored.ViewShelfOffer
import com.mivivik.library.DataSources.models.stored.ViewShelfOffer_ViewTable
import com.mivivik.library.Pages.Filtering.models.base.FilterStore
import com.mivivik.library.Pages.Filtering.models.base.generic.BrandFilter

class ShelfBrandFilter : BrandFilter {

    constructor(): super(ViewShelfOffer::class.java, ViewShelfOffer_ViewTable.manufacturerBrand, null) {
        mode = FilteringMode.Single
    }

    /**
     * When filters is null, the lambda does nothing and no brands are preselected.
     */
    constructor(filters: ShelfFilter?): super(ViewShelfOffer::class.java, ViewOffersModel_ViewTable.manufacturerBrand, { p -> filters?.applyFilters(p.where(), filters.shelfBrand) }) {
        mode = FilteringMode.Single
        if (filters != null) {
            // At this point filters.shelfBrand is still the previous filter, because
            // prepareForEdit assigns the new one only after construction.
            selectMany(filters.shelfBrand.selected)
        }
    }

    /* List members, passed on to the base filter
    ===================================================================================================================*/
    override operator fun contains(element: String): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: String): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: String): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: String): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): String {
        return super.removeAt(index)
    }

    override fun prepareForEdit(store: FilterStore<*>?): BaseFilter<String> {
        // The cast throws if store is null or is not a ShelfFilter.
        val filter = store as ShelfFilter
        filter.shelfBrand = ShelfBrandFilter(filter)
        return filter.shelfBrand
    }

}
