/*
 * Shows the icon only for non-null offers whose offerTypeSecond equals 11.
 */
package com.mivivik.library.Utility

import com.mivivik.library.DataSources.models.stored.OffersModel

object CentralAssortmentIconUtil {

    fun displayIcon(offer: OffersModel?): Boolean {
        return offer != null && offer.offerTypeSecond == 11
    }
}
