/*
 * Base for multi-select coupon filters over SearchValue items, linked to a CouponsOnlineFilter. It
 * totals a selection by each item's count and labels it by each item's name.
 */
package com.mivivik.library.Modules.Coupons.filters

import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Modules.Coupons.CouponsOnlineFilter
import com.mivivik.library.Rest.model.search_bar.SearchValue

abstract class CouponOnlineFilter(
    val filters: CouponsOnlineFilter,
    mode: Selection.Mode = Selection.Mode.Multi
) : CouponBaseOnlineFilter<SearchValue>(mode = mode) {

    /**
     * With nothing selected, the count is the sum over all elements, so counts 3 and 5 give 8.
     * Otherwise only the selected items are summed.
     */
    override fun count(selection: Selection<SearchValue>): Int = when {
        selection.isEmpty() -> elements().sumOf { it.count }
        else -> selection.sumOf { it.count }
    }

    override fun displayNames(items: Selection<SearchValue>): List<String> = items.map { it.name }

    companion object {
        const val BRAND_FILTER = "brand"
        const val MANUFACTURER_FILTER = "manufacturer"
    }

}
