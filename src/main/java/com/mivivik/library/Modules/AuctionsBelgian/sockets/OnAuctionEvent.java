/*
 * Listener contract for raw auction channel events, delivered on a background thread with the
 * channel name and a variable payload.
 */
package com.mivivik.library.Modules.AuctionsBelgian.sockets;

import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface OnAuctionEvent extends Listener {
    @EventInfo(thread = ThreadPolicy.BgThread)
    void onAuction(String auctionChannel, Object... data);
}
