/*
 * Listener for low-memory and trim-memory notifications, the latter with a level.
 */
package com.mivivik.library.Events;

import com.inverce.mod.events.annotation.Listener;

public interface MemoryListener extends Listener {

    void onLowMemory();
    void onTrimMemory(int level);

}
