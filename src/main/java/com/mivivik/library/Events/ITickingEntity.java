/*
 * Listener for a periodic tick, delivered as onEventTick.
 */
package com.mivivik.library.Events;

import com.inverce.mod.events.annotation.Listener;

public interface ITickingEntity extends Listener {
    void onEventTick();
}
