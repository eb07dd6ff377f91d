/*
 * Sort choices for coupons. Each one pairs a string resource label with the numeric code sent as
 * the request's sort value.
 */
package com.mivivik.library.Modules.Coupons.filters

import com.mivivik.library.Core.search_filters.standard.SortOptions
import com.mivivik.library.R

enum class CouponSortType(
    val res: Int,
    val requestValue: Int,
) : SortOptions {
    /**
     * Codes run from 1 to 8 in declaration order. DEFAULT's code, 1, is the initial value of
     * CouponFilterRequest.sort.
     */
    DEFAULT(R.string.coupons_default_sort, 1),
    CLIENT_BUDGET_DESC(R.string.sort_client_budget_desc, 2),
    AVAILABLE_COUPONS_ASC(R.string.sort_coupons_availability_asc, 3),
    AVAILABLE_COUPONS_DESC(R.string.sort_coupons_availability_desc, 4),
    DATE_ADDED_ASC(R.string.sort_coupons_date_asc, 5),
    DATE_ADDED_DESC(R.string.sort_coupons_date_desc, 6),
    PRODUCT_PRICE_ASC(R.string.coupon_price_asc, 7),
    PRODUCT_PRICE_DESC(R.string.coupon_price_desc, 8),
}
