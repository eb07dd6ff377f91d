package com.mivivik.library.Custom.view.product_counter_view;

import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

/**
 * Bus listener told that a counter refused to drop its last product; blockedValue is the count it
 * kept.
 */
public interface BlockLastItemDeleteListener extends Listener {

    @EventInfo(thread = ThreadPolicy.UiThread)
    void onBlockedLastProductDelete(ProductCounterView view, double blockedValue);
}
