/*
 * Listener given the new contractor string when a contractor is set.
 */
package com.mivivik.library.Events;

import com.inverce.mod.events.annotation.Listener;

public interface OnContractorSet extends Listener {
    void contractorSet(String newContractor);
}
