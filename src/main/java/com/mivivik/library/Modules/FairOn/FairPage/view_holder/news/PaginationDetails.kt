/*
 * Holds mutable pagination state: visibility, total pages, current page starting at 1, and
 * optional scroll data.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.news

data class PaginationDetails(var isVisible: Boolean, val pagesNumber: Int, val positionInMainAdapter: Int?, val itemsSizeInMainAdapter: Int?, var page: Int = 1, var paginationDetailsScrollData: PaginationDetailsScrollData? = null)
