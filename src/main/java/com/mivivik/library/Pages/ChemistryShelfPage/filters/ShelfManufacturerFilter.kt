/*
 * Filters shelf offers by manufacturer name and allows a single choice. The no-argument
 * constructor has no query callback. The other one builds a query that applies the store's filters
 * together with its shelfManufacturer, and it copies that filter's current selection.
 * prepareForEdit puts a fresh copy into the store for editing.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.filters

import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.Core.filters.FilteringMode
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.DataSources.models.stored.ViewShelfOffer
import com.mivivik.library.Pages.Filtering.models.base.FilterStore
import com.mivivik.library.Pages.Filtering.models.base.generic.ManufacturerFilter

class ShelfManufacturerFilter : ManufacturerFilter {
    override val size: Int
        get() = super.size

    constructor() : super(ViewShelfOffer::class.java, ViewOffersModel_ViewTable.manufacturerName, null) {
        this.mode = FilteringMode.Single
    }

    /**
     * When filters is null, the callback yields null and nothing is preselected.
     */
    constructor(filters: ShelfFilter?) : super(ViewShelfOffer::class.java, ViewOffersModel_ViewTable.manufacturerName, { p -> filters?.applyFilters(p.where(), filters.shelfManufacturer) }) {
        this.mode = FilteringMode.Single

        filters?.apply {
            this@ShelfManufacturerFilter.selectMany(shelfManufacturer.selected)
        }
    }

    override fun prepareForEdit(filters: FilterStore<*>?): BaseFilter<String> {
        // This throws if filters is null or is not a ShelfFilter.
        return (filters as ShelfFilter).run {
            // The constructor reads the old shelfManufacturer.selected before this assignment
            // replaces it, so the editable copy starts with the old selection.
            shelfManufacturer = ShelfManufacturerFilter(filters)
            return@run shelfManufacturer
        }
    }
}
