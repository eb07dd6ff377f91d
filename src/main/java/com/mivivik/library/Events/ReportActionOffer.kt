/*
 * Reporting hooks for offer filtering, searching and sorting; the category lists may be null.
 */
package com.mivivik.library.Events

interface ReportActionOffer {
    fun reportOfferFilterCategories(selectedCategories: List<String>?)
    fun reportOfferSearchClick(searchCategory: String, selectedValues: MutableList<String>?)
    fun reportOfferSortClick(selectedValue: String)
}
