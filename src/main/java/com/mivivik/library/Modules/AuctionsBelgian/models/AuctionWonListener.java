/*
 * Event listener contract that is told which auction was won.
 */
package com.mivivik.library.Modules.AuctionsBelgian.models;

import com.inverce.mod.events.annotation.Listener;

public interface AuctionWonListener extends Listener {
    void onAuctionWon(Auction auction);
}
