/*
 * Gson model of an auction participant, parceled by AuctionParticipant$$Parcelable, which reads
 * and writes these package-private fields directly.
 */
package com.mivivik.library.Modules.AuctionsBelgian.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class AuctionParticipant {

    @SerializedName("KontrahentId")
    String contractorId;

    @SerializedName("Obserwuj")
    boolean observe;

    public boolean isObserve() {
        return observe;
    }
}
