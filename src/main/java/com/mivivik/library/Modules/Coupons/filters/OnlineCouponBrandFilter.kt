/*
 * Single-choice coupon filter whose options come from the "brand" group of the loaded search
 * response. The chosen value's name is written into the request's brand field.
 */
package com.mivivik.library.Modules.Coupons.filters

import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Modules.Coupons.CouponsOnlineFilter
import com.mivivik.library.Rest.model.search_bar.SearchValue

class OnlineCouponBrandFilter(filters: CouponsOnlineFilter) : CouponOnlineFilter(filters, Selection.Mode.Single) {

    override fun fillApiSearchFilterObject(selection: Selection<SearchValue>) = { request: CouponFilterRequest ->
        request.filter.brand = selection.firstOrNull()?.name
    }

    /**
     * Yields an empty list when no search response is loaded or it has no "brand" group.
     */
    override fun elements(): List<SearchValue> = filters.data.searchResponse
            ?.find { it.name == "brand" }
            ?.values
            ?: emptyList()
}
