/*
 * Declares the three dialog entry points that the sale filter source exposes to callers.
 */
package com.mivivik.library.Modules.VerticalList.saleList.filters

interface ShowSaleFilters {
    fun showFilters(onDialogDismiss: (Boolean) -> Unit)
    fun showManufacturerFilters(onDialogDismiss: (Boolean) -> Unit)
    fun showCategoryFilters(onDialogDismiss: (Boolean) -> Unit)

}
