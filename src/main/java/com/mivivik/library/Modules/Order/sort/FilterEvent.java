/*
 * Listener contract that hands over a Filtering once a filter selection is accepted.
 */
package com.mivivik.library.Modules.Order.sort;

import com.inverce.mod.events.annotation.Listener;

public interface FilterEvent extends Listener {
    void onFilterAccepted(Filtering filtering);
}
