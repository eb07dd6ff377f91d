/*
 * Holds optional click callbacks for the filter bar's filter, sort and category buttons.
 */
package com.mivivik.library.Utility.filtering.v2.presentation.binder

class FilterBarActions @JvmOverloads constructor(val onFilter: (() -> Unit)? = null, val onSort: (() -> Unit)? = null, val onCategory: (() -> Unit)? = null) {
}
