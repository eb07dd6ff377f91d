/*
 * Gson reply with the list of past auctions under Data, null when that key is absent; setData
 * replaces the list.
 */
package com.mivivik.library.Modules.AuctionsBelgian.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoricalAuctionsResponse extends AuctionBaseResponse {

    @SerializedName("Data")
    List<HistoricalAuction> data;

    public List<HistoricalAuction> getData() {
        return data;
    }

    public void setData(List<HistoricalAuction> data) {
        this.data = data;
    }
}
