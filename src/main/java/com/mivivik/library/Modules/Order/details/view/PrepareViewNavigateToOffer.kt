package com.mivivik.library.Modules.Order.details.view

import com.mivivik.library.DataSources.models.stored.OffersModel

/**
 * Callback that passes the chosen offer straight to the fragment's setupNavigationToOffer and
 * keeps no state of its own.
 */
internal class PrepareViewNavigateToOffer(private val fragment: OrderDetailsFragment) : (OffersModel) -> Unit {
    override fun invoke(offer: OffersModel) = fragment.setupNavigationToOffer(offer)
}
