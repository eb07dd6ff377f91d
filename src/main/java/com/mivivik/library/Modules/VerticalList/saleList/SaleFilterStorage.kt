/*
 * Carries filter selections, keyed by filter type, from one SaleFilters instance to the next:
 * storefilters snapshots them, and applySelectionStoredSaleFilters copies them onto a new instance
 * once.
 */
package com.mivivik.library.Modules.VerticalList.saleList

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Modules.VerticalList.saleList.filters.SaleFilters

object SaleFilterStorage {
    var selected = mutableMapOf<String, Selection<Any>>()

    fun storefilters(filters: SaleFilters) {
        selected.clear()

        filters.allFilters.filterIsInstance<BaseFilter<*>>().map { it as BaseFilter<Any> }.forEach {
            // Filters with a null type share the empty-string key, so a later one overwrites an
            // earlier one.
            selected[it.type ?: ""] = it.selection
        }
    }

    fun applySelectionStoredSaleFilters(saleFilter: SaleFilters) {
        if (!anyStored())
            return

        saleFilter.allFilters.filterIsInstance<BaseFilter<*>>().map { it as BaseFilter<Any> }
            .forEach {
                // The saved items are copied first, so clearing this filter's selection cannot
                // empty them if both refer to the same Selection.
                val saved = selected[it.type ?: ""]?.let { Selection(it.mode, LinkedHashSet(it.selected)) }

                it.selection.clearSelection()

                if (saved != null) {
                    when (it.mode) {
                        // Single mode restores only the first saved item.
                        Selection.Mode.Single -> saved.selected.firstOrNull()?.let { item ->
                            it.selection.select(item)
                        }
                        else -> it.selection.selectAll(saved.selected.toList())
                    }
                }
            }

        // Clearing here means the stored selections reach only one SaleFilters instance.
        clearStorage()
    }

    fun anyStored(): Boolean {
        return selected.any { !it.value.isEmpty() }
    }

    fun clearStorage() {
        selected.clear()
    }
}
