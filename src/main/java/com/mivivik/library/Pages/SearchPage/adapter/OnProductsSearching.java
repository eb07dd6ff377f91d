/*
 * Event bus listener that is told which offer the user picked from search results; the annotation
 * asks for delivery on the UI thread.
 */
package com.mivivik.library.Pages.SearchPage.adapter;

import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface OnProductsSearching extends Listener {

    @EventInfo(thread = ThreadPolicy.UiThread)
    void onSearchedProductSelected(OffersModel selectedOfferModel);
}
