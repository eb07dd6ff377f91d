/*
 * Listener told that a data source changed, with the new DataSource.Defaults.
 */
package com.mivivik.library.Events;

import com.mivivik.library.DataSources.DataSource;
import com.inverce.mod.events.annotation.Listener;

public interface SyncRequestListener extends Listener {

    void onDataSourceChanged(DataSource.Defaults defaults);
}
