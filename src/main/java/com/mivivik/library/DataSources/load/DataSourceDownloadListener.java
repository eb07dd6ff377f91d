/*
 * Listener for data source download events, reporting progress either with a Defaults node or with
 * a text label, and a final result with a failure reason. Every callback is delivered on the UI
 * thread.
 */
package com.mivivik.library.DataSources.load;

import com.mivivik.library.DataSources.DataSource;
import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface DataSourceDownloadListener extends Listener {
    @EventInfo(thread = ThreadPolicy.UiThread)
    void reportLoadingDone(boolean ok, FailureReason failureReason);

    @EventInfo(thread = ThreadPolicy.UiThread)
    void reportProgress(int nodeId, float percents, DataSource.Defaults node);

    @EventInfo(thread = ThreadPolicy.UiThread)
    void reportProgressString(int nodeId, float percents, String node);
}
