package com.mivivik.library.Modules.VerticalList.sale.searchBar

/**
 * What the promotion search bar does on the filter button, on typed text (every change, or once at
 * three characters) and on clearing the filters.
 */
class FilterPromotionBarActions(
        val onFilter: () -> Unit,
        val onTextChanged: (String) -> Unit,
        val onClearFilters: () -> Unit,
        val onThreeCharacters: (String) -> Unit = {}
) {
    constructor(onFilter: () -> Unit, onThreeCharacters: (String) -> Unit) : this(onFilter, {}, {}, onThreeCharacters)
}
