/*
 * Holds the bid, watch, regulations and notice endpoint strings for the auction module.
 * importFromJson fills it, and BidOffer carries it. The fields are package-private so the
 * Parcelable wrapper in this package can read and write them directly.
 */
package com.mivivik.library.Modules.AuctionsBelgian;

import org.parceler.Parcel;

@Parcel
public class AuctionUrls {
    String bidUrl;
    String watchUrl;
    String regulationsUrl;
    String noticeUrl;


    public String getWatchUrl() {
        return watchUrl;
    }

    public void setWatchUrl(String watchUrl) {
        this.watchUrl = watchUrl;
    }

    public String getBidUrl() {
        return bidUrl;
    }

    public void setBidUrl(String bidUrl) {
        this.bidUrl = bidUrl;
    }

    public String getRegulationsUrl() {
        return regulationsUrl;
    }

    public void setRegulationsUrl(String regulationsUrl) {
        this.regulationsUrl = regulationsUrl;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }
}
