/*
 * Event-bus listener for budget statistics refreshes, with onBudgetStatsRefreshed annotated for
 * the UI thread.
 */
package com.mivivik.library.Pages.BasketPage.services

import com.inverce.mod.events.Event
import com.inverce.mod.events.annotation.EventInfo
import com.inverce.mod.events.annotation.Listener
import com.inverce.mod.events.annotation.ThreadPolicy

interface BudgetStatsRefreshListener: Listener {
    @EventInfo(thread = ThreadPolicy.UiThread)
    fun onBudgetStatsRefreshed()

    companion object {
        // Returns the bus proxy; calling onBudgetStatsRefreshed on it dispatches the event to
        // registered listeners.
        fun post(): BudgetStatsRefreshListener {
            return Event.Bus.post(BudgetStatsRefreshListener::class.java) as BudgetStatsRefreshListener
        }
    }
}
