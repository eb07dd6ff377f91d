/*
 * Listener contract carrying a measured view height, delivered on the UI thread so a receiver can
 * resize a layout.
 */
package com.mivivik.library.Modules.AuctionsBelgian.templates.frame;

import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface OnLastAuctionViewListener extends Listener {
    @EventInfo(thread = ThreadPolicy.UiThread)
    void onViewParametersMeasured(int height);
}
