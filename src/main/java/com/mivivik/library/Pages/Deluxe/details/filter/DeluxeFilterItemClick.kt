/*
 * Enumerates the three filter-bar click kinds: SEARCH, FILTER and SORT.
 */
package com.mivivik.library.Pages.Deluxe.details.filter

enum class DeluxeFilterItemClick {
    SEARCH, FILTER, SORT;
}
