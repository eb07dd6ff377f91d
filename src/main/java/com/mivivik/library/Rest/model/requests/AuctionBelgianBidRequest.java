/*
 * Carries one auction bid for Gson to write as a body with keys AuctionId and Price; the
 * constructor keeps only the auction's id.
 */
package com.mivivik.library.Rest.model.requests;

import com.mivivik.library.Modules.AuctionsBelgian.models.Auction;
import com.google.gson.annotations.SerializedName;

public class AuctionBelgianBidRequest {


    @SerializedName("AuctionId")
    int auctionId;


    @SerializedName("Price")
    float price;

    public AuctionBelgianBidRequest(Auction auction, float price) {

        auctionId = auction.getAuctionId();
        this.price = price;

    }

    public int getAuctionId() {
        return auctionId;
    }

    public float getPrice() {
        return price;
    }

}
