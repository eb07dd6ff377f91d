/*
 * Declares a listener interface for the event bus; post() asks Event.Bus for an instance of it to
 * call.
 */
package com.mivivik.library.Modules.NavigationBar.bars

import com.inverce.mod.events.Event
import com.inverce.mod.events.annotation.EventInfo
import com.inverce.mod.events.annotation.Listener
import com.inverce.mod.events.annotation.ThreadPolicy

interface ModuleTopBarEvent : Listener {

    companion object {
        fun post(): ModuleTopBarEvent = Event.Bus.post(ModuleTopBarEvent::class.java)
    }
    
    /**
     * Annotated with the UiThread thread policy of the event library.
     */
    @EventInfo(thread = ThreadPolicy.UiThread)
    fun forceFairTopBarAndName(isFair: Boolean, topBarName: String)
}
