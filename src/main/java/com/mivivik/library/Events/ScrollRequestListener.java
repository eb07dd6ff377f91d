/*
 * Listener asked to scroll whatever id names to a position, optionally with an offset.
 */
package com.mivivik.library.Events;

import com.inverce.mod.events.annotation.Listener;

public interface ScrollRequestListener extends Listener {
    void requestScroll(Object id, int position, boolean offset);
}
