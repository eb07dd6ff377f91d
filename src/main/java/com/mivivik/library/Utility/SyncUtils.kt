package com.mivivik.library.Utility

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.OfferCheck

object SyncUtils {

    /**
     * True when the stored data is incomplete or the current contractor's last finished sync is
     * older than today (the date is 0 while a sync runs).
     */
    fun requiresSync(): Boolean {
        return !DataSource.checkIntegrity() || OfferCheck.getCurrent().date < Tools.Time.getStartOfToday()
    }

    fun updateSyncDateState(date: Long) {
        OfferCheck.getCurrent().setDate(date).save()
    }
}
