/*
 * Gson reply for auction details: the base response plus one Auction read from Data.
 */
package com.mivivik.library.Modules.AuctionsBelgian.models;

import com.google.gson.annotations.SerializedName;

public class AuctionDetailsResponse extends AuctionBaseResponse {

    @SerializedName("Data") private Auction data;

    public Auction getData() {
        return data;
    }

}
