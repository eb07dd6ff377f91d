/*
 * Extends BaseFilter for coupon filters that turn a selection into changes on a
 * CouponFilterRequest and report a count for it.
 */
package com.mivivik.library.Modules.Coupons.filters

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.Selection

abstract class CouponBaseOnlineFilter<T>(priority: Int = 0, mode: Selection.Mode = Selection.Mode.Single) : BaseFilter<T>(priority, mode) {

    /**
     * Returns a function that applies the selection, so the caller decides when to edit a request.
     */
    abstract fun fillApiSearchFilterObject(selection: Selection<T>): (CouponFilterRequest) -> Unit

    abstract fun count(selection: Selection<T>): Int
}
