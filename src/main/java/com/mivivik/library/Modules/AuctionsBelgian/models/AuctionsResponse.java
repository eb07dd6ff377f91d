/*
 * Gson-mapped response holding the auction list under the JSON key "Data", exposed through
 * getData().
 */
package com.mivivik.library.Modules.AuctionsBelgian.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuctionsResponse extends AuctionBaseResponse {

    @SerializedName("Data")
    List<Auction> data;

    public List<Auction> getData() {
        return data;
    }
}
