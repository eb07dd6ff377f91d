/*
 * Event bus listener for requests to animate the small cart, delivered on the UI thread.
 */
package com.mivivik.library.Modules.NavigationBar

import com.inverce.mod.events.annotation.EventInfo
import com.inverce.mod.events.annotation.Listener
import com.inverce.mod.events.annotation.ThreadPolicy

interface BounceSmallCartListener : Listener {

    @EventInfo(thread = ThreadPolicy.UiThread)
    fun onBounceSmallCart()
}
