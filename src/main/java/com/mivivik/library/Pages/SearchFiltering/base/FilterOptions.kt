/*
 * Describes how one filter entry shows and behaves: its title, whether it expands, its click
 * callback, and date and fold flags.
 */
package com.mivivik.library.Pages.SearchFiltering.base

data class FilterOptions(
        val title: String,
        val expandable: Boolean = false,
        val clickAction: () -> Unit = {},
        val dateItem: Boolean = false,
        val foldableOnChildClick: Boolean = false
) {
    // Three-argument form that fixes both flags to false.
    constructor(title: String, expandable: Boolean = false, clickAction: () -> Unit = {}) :
            this(title, expandable, clickAction, false, false)
}
