/*
 * Holds an optional scroll offset and target position, both null until set.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.news

data class PaginationDetailsScrollData(var offset: Int? = null, var positionToScroll: Int? = null)
