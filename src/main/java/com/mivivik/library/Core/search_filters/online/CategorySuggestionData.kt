/*
 * Holds an optional category and whether it came from a suggestion.
 */
package com.mivivik.library.Core.search_filters.online

data class CategorySuggestionData(val category: String? = null, val isFromSuggestion: Boolean = false)
