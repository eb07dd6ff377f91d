/*
 * Builds in-memory Auction samples with fixed prices, names and ids, timed from the current clock.
 * One factory gives an auction not yet started and the other an auction already running.
 */
package com.mivivik.library.Modules.AuctionsBelgian.models;

import java.util.concurrent.TimeUnit;

public class DebugAuction extends Auction {

    public static DebugAuction createAwaitingAuction() {
        DebugAuction awaitingAuction = new DebugAuction();

        // The start lies 15 minutes (900 s) ahead, so dateFromRaw is now plus 900000 ms, and
        // dateFrom copies it.
        awaitingAuction.timeLeftToStartSeconds = TimeUnit.MINUTES.toSeconds(15);
        awaitingAuction.dateFromRaw = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(awaitingAuction.timeLeftToStartSeconds);
        awaitingAuction.dateFrom = awaitingAuction.dateFromRaw;

        // The end is 3 days (259200 s) ahead, counted from now rather than from the start time.
        awaitingAuction.timeLeftToEndSeconds = TimeUnit.DAYS.toSeconds(3);
        awaitingAuction.dateToRaw = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(awaitingAuction.timeLeftToEndSeconds);
        awaitingAuction.dateTo = awaitingAuction.dateToRaw;

        awaitingAuction.priceStart = 1;
        awaitingAuction.priceCurrent = 2.4;

        awaitingAuction.file = "https://www.w3schools.com/w3css/img_lights.jpg";
        awaitingAuction.wareName = "Produkt testowy";
        awaitingAuction.wareNameShort = "Produkt testowy";

        awaitingAuction.measurementUnit = "SZT";
        // The ids are fixed, 200 here and 100 in the running sample, so the two factories never
        // produce the same id.
        awaitingAuction.auctionId = 200;

        awaitingAuction.synchronizationTime = System.currentTimeMillis();

        return awaitingAuction;
    }

    public static DebugAuction createPendingAuction() {
        DebugAuction auction = new DebugAuction();

        // Running sample: zero seconds to start, a start one day in the past, and an end one day
        // (86400 s) ahead.
        auction.timeLeftToStartSeconds = 0;
        auction.dateFromRaw = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);
        auction.dateFrom = auction.dateFromRaw;

        auction.timeLeftToEndSeconds = TimeUnit.DAYS.toSeconds(1);
        auction.dateToRaw = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(auction.timeLeftToEndSeconds);
        auction.dateTo = auction.dateToRaw;

        auction.priceStart = 1;
        auction.priceCurrent = 2.4;


        // Unlike the awaiting sample, no image file is set here.
        auction.wareName = "Produkt testowy";
        auction.wareNameShort = "Produkt testowy";

        auction.measurementUnit = "SZT";
        auction.auctionId = 100;

        auction.synchronizationTime = System.currentTimeMillis();

        return auction;
    }



}
