/*
 * Pairs a category id with a count for category filter data.
 */
package com.mivivik.library.Modules.Coupons.filters

data class CategoryFilterData(
    val categoryId: String,
    val count: Int
)
