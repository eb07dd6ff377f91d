/*
 * Paging state for one hits element: its id, current page, page count, and the full product lists
 * that pages are taken from.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.fair_hits

import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.Rest.model.fair.Element

data class HitsPaginationData(
        val hitsId: Double? = 0.0,
        var currentPage: Int = 0,
        val maxPages: Int = 0,
        val allProducts: List<ViewOffersModel>? = listOf(),
        val allProductsHits: List<ViewFairSaleOffer>? = listOf(),
        val element: Element? = null
)
