/*
 * Listener contract for a single updated auction, delivered on the UI thread so implementations
 * may update views directly.
 */
package com.mivivik.library.Modules.AuctionsBelgian.sockets;

import com.mivivik.library.Modules.AuctionsBelgian.models.Auction;
import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface OnAuctionUpdated extends Listener {
    @EventInfo(thread = ThreadPolicy.UiThread)
    void onAuction(Auction data);
}
