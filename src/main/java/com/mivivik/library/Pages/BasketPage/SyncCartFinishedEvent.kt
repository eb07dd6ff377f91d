/*
 * Listener contract for reporting whether a cart sync succeeded.
 */
package com.mivivik.library.Pages.BasketPage

import com.inverce.mod.events.Event
import com.inverce.mod.events.annotation.EventInfo
import com.inverce.mod.events.annotation.Listener
import com.inverce.mod.events.annotation.ThreadPolicy

interface SyncCartFinishedEvent : Listener {


    /**
     * Listeners are annotated to run on the UI thread.
     */
    @EventInfo(thread = ThreadPolicy.UiThread)
    fun onCartSyncFinished(success: Boolean)

    companion object {
        // Gets an object of this type from Event.Bus for sending the result.
        fun post(): SyncCartFinishedEvent = Event.Bus.post(SyncCartFinishedEvent::class.java)
    }

}
