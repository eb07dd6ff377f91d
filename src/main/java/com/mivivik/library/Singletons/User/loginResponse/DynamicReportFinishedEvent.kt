/*
 * Listener contract for the event bus, signalling that a dynamic report has finished.
 */
package com.mivivik.library.Singletons.User.loginResponse

import com.inverce.mod.events.Event
import com.inverce.mod.events.annotation.EventInfo
import com.inverce.mod.events.annotation.Listener
import com.inverce.mod.events.annotation.ThreadPolicy

interface DynamicReportFinishedEvent: Listener {
    /**
     * Implementations are called on the UI thread, as set by this annotation.
     */
    @EventInfo(thread = ThreadPolicy.UiThread)
    fun onFinishDynamicReport()

    companion object {
        fun post(): DynamicReportFinishedEvent {
            return Event.Bus.post(DynamicReportFinishedEvent::class.java)
        }
    }
}
