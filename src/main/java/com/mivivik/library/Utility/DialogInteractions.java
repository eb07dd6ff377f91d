/*
 * Event listener contract for dismissing a dialog; the annotation asks the event framework to
 * deliver dismissDialog on the UI thread.
 */
package com.mivivik.library.Utility;

import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface DialogInteractions extends Listener {

    @EventInfo(thread = ThreadPolicy.UiThread)
    void dismissDialog();

}
