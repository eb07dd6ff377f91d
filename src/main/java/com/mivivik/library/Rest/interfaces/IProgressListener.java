/*
 * Listener receiving current and max progress values; its EventInfo annotation requests UiThread
 * delivery.
 */
package com.mivivik.library.Rest.interfaces;

import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface IProgressListener extends Listener {

    @EventInfo(thread = ThreadPolicy.UiThread)
    void reportProgress(long current, long max);
}
