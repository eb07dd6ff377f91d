/*
 * Carries one cart quantity change: the offer, its count before and after, an OfferSource and an
 * int position. Counts are doubles, so fractional quantities pass through unchanged. Only newCount
 * has a setter, so whoever receives the event can replace the target quantity after it is built.
 */
package com.mivivik.library.Events.model;

import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.Modules.Offer.OfferSource;

public class AddToCartEvt {
    OffersModel offer;
    double oldCount;
    double newCount;
    OfferSource source;
    int position;

    public AddToCartEvt(OffersModel offer, double oldCount, double newCount, OfferSource source, int position) {
        this.offer = offer;
        this.oldCount = oldCount;
        this.newCount = newCount;
        this.source = source;
        this.position = position;
    }

    public OffersModel getOffer() {
        return offer;
    }

    public double getOldCount() {
        return oldCount;
    }

    public double getNewCount() {
        return newCount;
    }

    public OfferSource getSource() {
        return source;
    }

    public int getPosition() {
        return position;
    }

    public void setNewCount(double newCount) {
        this.newCount = newCount;
    }
}
