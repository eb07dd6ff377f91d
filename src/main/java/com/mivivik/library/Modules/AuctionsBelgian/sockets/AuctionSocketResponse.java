/*
 * Gson shape of a JSON socket message: an Auction under Message and a string under Type, read by
 * AuctionManager.
 */
package com.mivivik.library.Modules.AuctionsBelgian.sockets;

import com.mivivik.library.Modules.AuctionsBelgian.models.Auction;
import com.google.gson.annotations.SerializedName;

class AuctionSocketResponse {

    @SerializedName("Message")
    Auction auction;

    @SerializedName("Type")
    String type;

    public Auction getAuction() {
        return auction;
    }

    public String getType() {
        return type;
    }
}
