/*
 * Listener for soft input size changes, given the previous and current size.
 */
package com.mivivik.library.Events;

import com.inverce.mod.events.annotation.Listener;

public interface OnKeyboardSizeChanged extends Listener {
    void softInputSizeChanged(int last, int now);
}
