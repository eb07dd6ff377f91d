/*
 * Helpers that pull offer models out of mixed basket lists.
 */
package com.mivivik.library.Pages.BasketPage.summary

import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.OffersModel

object OrderUtil {

    /**
     * Keeps only BasketItem entries whose offer is non-null, in list order; other types are
     * skipped, and an empty list gives an empty result.
     */
    fun List<Any>.getOffers(): List<OffersModel> {
        val offers = ArrayList<OffersModel>()
        for (item in this) {
            val basketItem = item as? BasketItem
            val offer = basketItem?.offer
            if (offer != null) {
                offers.add(offer)
            }
        }
        return offers
    }
}
