/*
 * Event listener whose count-update callback is marked for delivery on the UI thread.
 */
package com.mivivik.library.Pages.Deluxe.details

import com.inverce.mod.events.annotation.EventInfo
import com.inverce.mod.events.annotation.Listener
import com.inverce.mod.events.annotation.ThreadPolicy

interface DeluxeItemUpdateCountListener: Listener {
    @EventInfo(thread = ThreadPolicy.UiThread)
    fun onDeluxeItemCountUpdate()
}
