/*
 * Listener contract posted through the event bus when an auction's state change completes, plus a
 * request to show the frame's top bar; both are delivered on the UI thread.
 */
package com.mivivik.library.Modules.AuctionsBelgian.templates;

import com.mivivik.library.Modules.AuctionsBelgian.models.Auction;
import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface OnAuctionStateChanged extends Listener {
    @EventInfo(thread = ThreadPolicy.UiThread)
    void onAuctionStateChanged(Auction auction, boolean success);

    @EventInfo(thread = ThreadPolicy.UiThread)
    void showFrameTopBar();
}
