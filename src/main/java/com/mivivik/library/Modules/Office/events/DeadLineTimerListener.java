/*
 * Callback for the one-second deadline tick, delivered by the bus on the UI thread so implementers
 * may update views.
 */
package com.mivivik.library.Modules.Office.events;

import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface DeadLineTimerListener extends Listener
{
    @EventInfo(thread = ThreadPolicy.UiThread)
    void onDeadLineTick();
}
