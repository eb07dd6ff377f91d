/*
 * Provides complaint value data as an RxJava Single. When isFresh is true it queries the online
 * API, and otherwise it returns an empty response without a network call.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.complaint.ComplaintValueRequest
import com.mivivik.library.Rest.model.complaint.ComplaintValueResponseData
import io.reactivex.Single

object NewComplaintRepository{

    fun getComplaintValue(isFresh: Boolean, request: ComplaintValueRequest): Single<ComplaintValueResponseData> {
        return if (isFresh) {
            // Missing data or a failed request both yield an empty result
            Rest.apiOnline().getComplaintValue(request)
                    .map { it.data ?: ComplaintValueResponseData() }
                    .onErrorReturn { ComplaintValueResponseData() }
        } else {
            // No request is made here, and the Single emits a default-constructed response at
            // once.
            Single.just(ComplaintValueResponseData())
        }
    }
}
