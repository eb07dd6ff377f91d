/*
 * Collects the auction, its endpoint URLs and the price for one bid, and AuctionUtils.bid sends
 * it. @Parcel lets the offer pass through an Android Parcel via its wrapper.
 */
package com.mivivik.library.Modules.AuctionsBelgian;

import com.mivivik.library.Modules.AuctionsBelgian.models.Auction;
import com.inverce.mod.core.Log;

import org.parceler.Parcel;

@Parcel
public class BidOffer {
    Auction auction;
    AuctionUrls auctionUrls;
    float price;

    public Auction getAuction() {
        return auction;
    }

    public void setAuction(Auction auction) {
        this.auction = auction;
    }

    public float getPrice() {
        return price;
    }

    /**
     * Returns false for null, unparseable or negative input. A negative value such as "-5" is
     * still stored before the throw, so price stays -5.
     */
    public boolean setPrice(String price) {
        try {
            this.price = Float.parseFloat(price);
            if(this.price < 0)
                throw new IllegalStateException("Price cannot be below 0");
            return true;
        } catch (Exception e) {
            Log.exs(e);
            return false;
        }
    }

    /**
     * Skips the range check and returns this so calls can be chained.
     */
    public BidOffer setPrice(float price) {
        this.price = price;
        return this;
    }

    public void setAuctionUrls(AuctionUrls auctionUrls) {
        this.auctionUrls = auctionUrls;
    }

    public AuctionUrls getAuctionUrls() {
        return auctionUrls;
    }
}
