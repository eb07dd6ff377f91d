/*
 * Offers a fixed list of coupon sort orders. DEFAULT is selected at construction and after reset,
 * and the chosen order's requestValue is written into the request's sort field.
 */
package com.mivivik.library.Modules.Coupons.filters

import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Modules.Coupons.filters.CouponSortType.*

class OnlineCouponSortFilter : CouponBaseOnlineFilter<CouponSortType>() {

    init {
        selection.select(DEFAULT)
    }

    override fun elements() = listOf(
            DEFAULT,
            CLIENT_BUDGET_DESC,
            AVAILABLE_COUPONS_ASC,
            AVAILABLE_COUPONS_DESC,
            DATE_ADDED_ASC,
            DATE_ADDED_DESC,
            PRODUCT_PRICE_ASC,
            PRODUCT_PRICE_DESC
    )

    override fun reset() {
        // The parent reset runs first, then DEFAULT is reselected, so the filter returns to its
        // initial state rather than staying empty.
        super.reset()
        selection.select(DEFAULT)
    }

    override fun fillApiSearchFilterObject(selection: Selection<CouponSortType>) = { request: CouponFilterRequest ->
        request.sort = (selection.selected.firstOrNull() ?: DEFAULT).requestValue
    }

    override fun count(selection: Selection<CouponSortType>): Int {
        // Reports 0 for any selection.
        return 0
    }

}
