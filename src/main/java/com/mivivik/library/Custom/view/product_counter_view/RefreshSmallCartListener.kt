/*
 * Event-bus callback for a refreshed small-cart value, delivered on the UI thread; cartValue may
 * be null and isFair defaults to false.
 */
package com.mivivik.library.Custom.view.product_counter_view

import com.mivivik.library.DataSources.models.rest.basket.CartValue
import com.inverce.mod.events.annotation.EventInfo
import com.inverce.mod.events.annotation.Listener
import com.inverce.mod.events.annotation.ThreadPolicy

interface RefreshSmallCartListener : Listener {
    @EventInfo(thread = ThreadPolicy.UiThread)
    fun onSmallCartRefreshed(cartValue: CartValue?, isFair: Boolean = false);
}
