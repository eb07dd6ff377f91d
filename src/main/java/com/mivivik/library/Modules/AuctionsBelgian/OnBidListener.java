/*
 * Callbacks for AuctionUtils.bid: onBidRequestStarted first, then either the success or the
 * failure callback.
 */
package com.mivivik.library.Modules.AuctionsBelgian;

import com.mivivik.library.Modules.AuctionsBelgian.models.Auction;
import com.mivivik.library.Modules.AuctionsBelgian.models.AuctionsBidResponse;

public interface OnBidListener {
    void onBidRequestStarted();
    void onBidSuccessfulResponse(Auction auction);
    void onBidFailure(AuctionsBidResponse errorBody);
}
