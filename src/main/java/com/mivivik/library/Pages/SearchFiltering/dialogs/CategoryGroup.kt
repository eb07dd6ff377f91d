package com.mivivik.library.Pages.SearchFiltering.dialogs

import com.mivivik.library.Core.search_filters.standard.CategoryItem

/**
 * A category name with its items, one header row in CategoriesFilterDialog. Equality by value
 * keeps the expanded set valid across reloads.
 */
data class CategoryGroup(val name: String, val items: List<CategoryItem>)
