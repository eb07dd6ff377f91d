/*
 * Marker interface with no members; SortBy implements it.
 */
package com.mivivik.library.Core.search_filters.standard

interface SortOptions {
}
