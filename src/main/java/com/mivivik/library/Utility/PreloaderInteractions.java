/*
 * Event listener contract for removing a preloader; the annotation requests that removePreloader
 * be delivered on the UI thread.
 */
package com.mivivik.library.Utility;

import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface PreloaderInteractions extends Listener {

    @EventInfo(thread = ThreadPolicy.UiThread)
    void removePreloader();

}
