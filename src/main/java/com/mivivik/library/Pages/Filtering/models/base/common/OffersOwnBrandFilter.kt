/*
 * Offers a multi-select filter whose items are brand names read from the local BrandName table.
 * The store-based constructor links the filter to an OffersFilters store and copies the store's
 * ownBrand selection into it. prepareForEdit builds such a copy, and fetchAsync fills the item
 * list.
 */
package com.mivivik.library.Pages.Filtering.models.base.common

import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.Core.filters.FilteringMode
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.Pages.Filtering.models.OffersFilters
import com.mivivik.library.Pages.Filtering.models.base.FilterStore
import com.mivivik.library.Pages.Filtering.models.base.generic.GenericFieldFilter
import com.mivivik.library.Rest.model.BrandName
import com.raizlabs.android.dbflow.sql.language.SQLite

class OffersOwnBrandFilter : GenericFieldFilter {
    var ownBrands: List<BrandName> = mutableListOf()

    constructor(): super() {
        setMode(FilteringMode.Multi)
    }

    /**
     * The lambda applies the store's filters, passing its ownBrand filter, to the where clause of
     * the query it receives.
     */
    constructor(filters: OffersFilters) : super(ViewOffersModel::class.java, null, { m ->
        filters.applyFilters(m.where(), filters.ownBrand as BaseFilter<Any>)
    }) {
        setMode(FilteringMode.Multi)
        selectMany(filters.ownBrand.selected)
    }

    override fun prepareForEdit(store: FilterStore<*>?): BaseFilter<String> {
        // The store must be an OffersFilters, or the cast throws.
        return OffersOwnBrandFilter(store as OffersFilters)
    }

    override fun fetchAsync() {
        ownBrands =  SQLite.select().from(BrandName::class.java).queryList()

        // distinct keeps the first occurrence, so a name that appears twice takes its lowest sort
        // position; rows (B,2),(A,1),(B,0) give B, A.
        setItems(ownBrands.sortedBy { it.sort }.map { it.brandName }.distinct())
    }
}
