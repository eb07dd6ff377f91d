/*
 * Keeps filter selections keyed by filter type in a process-wide singleton, so selections read
 * from one OfferFilters set can be reapplied to another. storeOfflineFilters replaces the map's
 * contents with each BaseFilter's own selection object. applySelectionStoredOfflineFilters clears
 * each target filter and refills it from a copy of the stored selection.
 * clearAllAndSetClientBudgetFilter and clearStorage reset the map, and applying does nothing while
 * anyStored is false.
 */
package com.mivivik.library.Modules.Offer

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.FiltersSource
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Core.search_filters.standard.ClientBudgetFilter

object OfferFilterStorage {

   var selected = mutableMapOf<String, Selection<*>>()

   fun storeOfflineFilters(offlineFilter: OfferFilters) {
      selected.clear()
      @Suppress("UNCHECKED_CAST")
      offlineFilter.allFilters.filterIsInstance<BaseFilter<*>>().map { it as BaseFilter<Any> }.forEach {
         // Filters with a null type share the empty key, so a later one overwrites an earlier one.
         selected[it.type ?: ""] = it.selection
      }
   }

   fun clearAllAndSetClientBudgetFilter() {
      selected.clear()

      val clientBudgetFilter = ClientBudgetFilter()
      clientBudgetFilter.selection.select(ClientBudgetFilter.budgetType)
      selected[clientBudgetFilter.type] = clientBudgetFilter.selection
   }

   fun applySelectionStoredOfflineFilters(offlineFilter: OfferFilters) {
      // With nothing stored, target filters keep their current selections instead of being
      // cleared.
      if (!anyStored()) return
      @Suppress("UNCHECKED_CAST")
      offlineFilter.allFilters.filterIsInstance<BaseFilter<*>>().map { it as BaseFilter<Any> }.forEach {
         // copy the stored selection so clearing the filter does not clear the stored values
         val selection = selected[it.type ?: ""]?.let { old ->
            Selection(old.mode, LinkedHashSet(old.selected))
         }
         it.selection.clearSelection()

         if (selection != null) {
            // In Single mode only the first item of the copy is selected; LinkedHashSet keeps the
            // stored insertion order.
            if (it.mode == Selection.Mode.Single) {
               selection.selected.firstOrNull()?.let { item -> it.selection.select(item) }
            } else {
               it.selection.selectAll(selection.selected.toList() as List<Any>)
            }

         }
      }
   }

   fun anyStored(): Boolean {
      // A map holding only empty selections counts as nothing stored.
      return selected.isNotEmpty() && selected.values.any { it.isNotEmpty() }
   }

   fun clearStorage() {
      selected.clear()
   }
}
