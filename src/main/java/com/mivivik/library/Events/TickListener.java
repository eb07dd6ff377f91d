/*
 * Listener for ticks carrying the long values ch, start and time.
 */
package com.mivivik.library.Events;

import com.inverce.mod.events.annotation.Listener;

public interface TickListener extends Listener {
    void onTick(long ch, long start, long time);

}
