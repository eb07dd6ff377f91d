package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Rest.model.search_bar.SearchBarResponse
import com.mivivik.library.onUi

/**
 * Holds the response inside CountDelivery so the deferred callback still reads it, null included.
 */
private class CountHandler(private val callback: (Int) -> Unit) : (SearchBarResponse?) -> Unit {
    // Delivers the total count on the UI thread
    override fun invoke(response: SearchBarResponse?) { onUi(CountDelivery(callback, response)) }
}
