/*
 * Filter section settings: a required title, with defaults for expand, click, header and search.
 */
package com.mivivik.library.Utility.filtering.v2.presentation.base

data class FilterOptions(
        val title: String,
        val expandable: Boolean = false,
        val clickAction: () -> Unit = {},
        val showHeader: Boolean = true,
        val showSearch: Boolean = true)
