/*
 * Maps a merge response to its client objects when success is true and the list is present;
 * otherwise it throws IOException. On success it also stores the server's synchronization time in
 * CartSyncManager.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.models.rest.basket.ClientObject
import com.mivivik.library.DataSources.models.rest.basket.MergeResponse
import com.mivivik.library.DataSources.models.rest.basket.toCartDateLong
import com.mivivik.library.Pages.BasketPage.CartSyncManager

import java.io.IOException

internal object MergeCartResponseMapper : (MergeResponse) -> List<ClientObject> by { response ->
    if (response.success == true && response.dataMergeResponse?.clientObjects != null) {
        val mergeData = response.dataMergeResponse
        // Updated only when a synchronization time is present; otherwise the previous value stays.
        mergeData?.synchronizationTime?.let { CartSyncManager.lastMergeTimeFromServer = it.toCartDateLong() }
        // Null entries in the server list are dropped.
        mergeData!!.clientObjects!!.filterNotNull()
    } else {
        throw IOException("mergeCart success = false")
    }
}
