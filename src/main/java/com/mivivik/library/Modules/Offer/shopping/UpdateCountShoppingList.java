/*
 * Holds one selected shopping-list row for the cart: its amount, the offer view row and its
 * position on the list.
 */
package com.mivivik.library.Modules.Offer.shopping;

import com.mivivik.library.DataSources.models.stored.ViewShoppingOffers;

public class UpdateCountShoppingList {
    /**
     * An amount of 0 makes the cart report use the offer's sale unit instead.
     */
    double amount;
    ViewShoppingOffers offer;
    int positonOnList;

    public UpdateCountShoppingList(double amount, ViewShoppingOffers offer, int positonOnList) {
        this.amount = amount;
        this.offer = offer;
        this.positonOnList = positonOnList;
    }

    public double getAmount() {
        return amount;
    }

    public ViewShoppingOffers getOffer(){
        return offer;
    }

    public int getPositonOnList() {
        return positonOnList;
    }
}
