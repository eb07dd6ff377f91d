/*
 * Offer list adapter for fair hits, built with both constructor arguments null.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.fair_hits

import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.Modules.Offer.normal.OfferAdapter

class FairHitsAdapter : OfferAdapter<ViewOffersModel>(null, null) {

}
