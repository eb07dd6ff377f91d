package com.mivivik.library.Custom.view.product_counter_view;

import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

/**
 * Bus listener for counter changes. view is null when the poster only asks for a refresh (both
 * counts then 0).
 */
public interface ProductCounterListener extends Listener {

    @EventInfo(thread = ThreadPolicy.UiThread)
    void countChanged(ProductCounterView view, double newCount, double oldCount);
}
