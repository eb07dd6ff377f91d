/*
 * Decides when to ask for the next page of a list. Each displayed position is compared with how
 * many items are fetched and with the optional total. A new load starts only when none is in
 * flight since the last reset, and its callback stores the fetched count. reset clears the
 * counters and swaps the token, so callbacks from earlier loads are dropped.
 */
package com.mivivik.library.Pages.Deluxe.details.utils

import java.util.UUID

class LoadMoreRequester(
    var loadMore: LoadMore
) {
    var total: Int? = null
    var distance = 20

    private var shownElement: Int = 0
    private var fetched: Int = 0
    private var isLoading = false
    private var uuid = UUID.randomUUID()

    fun elementDisplayed(position: Int) {
        shownElement = position
        // Example: with fetched 100 and distance 20, positions up to 80 return here, and 81 goes
        // on to request more.
        if ((fetched - distance) >= position) return
        if (fetched >= (total ?: Int.MAX_VALUE)) return

        requestLoadMore()

    }

    fun requestLoadMore() {

        synchronized(this) {
            if (!isLoading) {
                isLoading = true
                val request = uuid
                loadMore.loadMore { loaded -> onLoadMoreFinished(loaded, request) }
            }
        }
    }

    private fun onLoadMoreFinished(loaded: Int?, request: UUID) {
        synchronized(this) {
            // results of requests started before the last reset are ignored
            if (uuid == request) {
                isLoading = false
                // A null result keeps the old count but still clears isLoading, so a later
                // position can retry.
                fetched = loaded ?: fetched
            }
        }

    }

    fun reset() {
        shownElement = 0
        fetched = 0
        isLoading = false
        uuid = UUID.randomUUID()
    }

    fun interface LoadMore {
        fun loadMore(loaded: (Int?) -> Unit)
    }
}
