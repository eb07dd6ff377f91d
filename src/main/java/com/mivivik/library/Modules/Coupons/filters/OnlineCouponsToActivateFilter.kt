/*
 * Offers one selectable option to the online coupon search and turns whether it is picked into the
 * request's filterUsedCoupons flag.
 */
package com.mivivik.library.Modules.Coupons.filters

import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.str
import com.mivivik.library.Modules.Coupons.CouponsOnlineFilter
import com.mivivik.library.R

class OnlineCouponsToActivateFilter(val filters: CouponsOnlineFilter) : CouponBaseOnlineFilter<CouponToActivateType>(mode = Selection.Mode.Multi) {
    /**
     * Returns a setter to run on the request later, not the value itself; the flag is true only
     * when the single option is selected.
     */
    override fun fillApiSearchFilterObject(selection: Selection<CouponToActivateType>) =
            { obj:CouponFilterRequest -> obj.filterUsedCoupons = selection.contains(couponToActivate) }

    companion object {
        val couponToActivate = CouponToActivateType(str(R.string.coupons_to_activate_filter_text))
    }

    override fun elements() = listOf(couponToActivate)

    /**
     * The count ignores the selection and reports the shared total, or 0 when that total is null.
     */
    override fun count(selection: Selection<CouponToActivateType>): Int = filters.data.totalCount ?: 0

    override fun displayNames(items: Selection<CouponToActivateType>): List<String> = items.map { it.name }
}
