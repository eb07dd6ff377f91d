/*
 * Bundles one news element with its section title and its position in the main adapter.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.news

import com.mivivik.library.DataSources.models.stored.NewsElement

data class NewsDetailsInformation(
        val positionInMainAdapter: Int,
        val news: NewsElement,
        val sectionTitle: String
)
