/*
 * Listener contract for receiving a whole replacement list of auctions; the event annotation asks
 * for delivery on the UI thread, so implementations may touch views.
 */
package com.mivivik.library.Modules.AuctionsBelgian.sockets;

import com.mivivik.library.Modules.AuctionsBelgian.models.Auction;
import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

import java.util.List;

public interface OnAuctionListUpdated extends Listener {
    @EventInfo(thread = ThreadPolicy.UiThread)
    void onAuctionList(List<Auction> data);
}
