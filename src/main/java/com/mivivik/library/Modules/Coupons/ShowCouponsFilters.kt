/*
 * Declares the callbacks a coupons screen implements to open each kind of filter or sort selector.
 */
package com.mivivik.library.Modules.Coupons

interface ShowCouponsFilters {
    fun showSortFilters()
    fun showFilters()
    fun showCouponsToActivateFilter()
    fun showCategoryFilters()
    fun showBrandFilters()
    fun showManufacturerFilters()
}
