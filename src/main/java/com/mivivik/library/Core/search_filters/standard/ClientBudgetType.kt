package com.mivivik.library.Core.search_filters.standard

/**
 * The client-budget choice of the budget filter; shown by its name.
 */
data class ClientBudgetType(val name: String) {
    override fun toString(): String = name
}
