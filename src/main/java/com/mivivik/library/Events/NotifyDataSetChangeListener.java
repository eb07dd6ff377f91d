/*
 * Listener notified that a data set changed, with no payload.
 */
package com.mivivik.library.Events;

import com.inverce.mod.events.annotation.Listener;

public interface NotifyDataSetChangeListener extends Listener {
    void notifyDataSetChange();
}
