package com.mivivik.library.Core.search_filters.base

import java.io.Serializable

//
// generates a set of filters; by default only the single filter, if there is one
//
interface VolatileFilterGenerator: Serializable {
    fun singleFilter(): BaseFilter<out Any?>? = null
    fun filters(): List<BaseFilter<out Any?>> {
        val rValue = singleFilter()
        // Null single filter gives an empty list, otherwise exactly one element.
        return rValue?.let { listOf(it) } ?: emptyList()
    }
}
