/*
 * Wraps a pagination element with two flags that NewsPaginationVH updates while the user changes
 * pages.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.news

import com.mivivik.library.Rest.model.fair.Element

data class NewsPagination(
    val element: Element,
    var firstPageWasLaunch: Boolean = false,
    var needToBeScroll: Boolean = true
)
