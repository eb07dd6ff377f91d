/*
 * Declares the listener contract for credit-limit blockage changes; post() returns the event-bus
 * object of this interface type.
 */
package com.mivivik.library.Utility.creditLimit

import com.inverce.mod.events.Event
import com.inverce.mod.events.annotation.EventInfo
import com.inverce.mod.events.annotation.Listener
import com.inverce.mod.events.annotation.ThreadPolicy

interface CreditLimitEvent: Listener {
    companion object{
        fun post(): CreditLimitEvent = Event.Bus.post(CreditLimitEvent::class.java)
    }
    /**
     * Runs with the UiThread thread policy; the type-change callback carries no such annotation.
     */
    @EventInfo(thread = ThreadPolicy.UiThread)
    fun onCreditLimitBlockageChanged(blockage: Boolean)

    fun onCreditLimitBlockageTypeChanged()
}
