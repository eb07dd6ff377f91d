/*
 * Holds a category name with its subName, compared by both.
 */
package com.mivivik.library.Core.search_filters.standard

data class CategoryItem(val name: String, val subName: String)
