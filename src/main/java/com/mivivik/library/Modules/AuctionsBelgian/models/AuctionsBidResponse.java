/*
 * Gson reply to a bid: the base response plus the Auction under Data.
 */
package com.mivivik.library.Modules.AuctionsBelgian.models;

import com.google.gson.annotations.SerializedName;

public class AuctionsBidResponse extends AuctionBaseResponse {

    @SerializedName("Data")
    Auction data;

    public Auction getData() {
        return data;
    }
}
