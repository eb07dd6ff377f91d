/*
 * Describes a filter chip: its label, an optional filter type and a click callback that takes a
 * position.
 */
package com.mivivik.library.Modules.Coupons.filters

import com.mivivik.library.Core.search_filters.base.BaseFilter

data class CouponFilterItem(
    val name: String,
    val filterClass: Class<BaseFilter<out Any>>? = null,
    val onClick: (position: Int) -> Unit
)
