/*
 * Groups a list of items of any type with an optional title and icon.
 */
package com.mivivik.library.DataSources.models.rest.bargainZone

data class ItemsWithTitleAndIcon<T>(
        var items: List<T>,
        var title: String?,
        var icon: String?
) {
    /**
     * Starts with an empty list and empty strings, not nulls.
     */
    constructor() : this (items = listOf(), title = "", icon = "")
}
