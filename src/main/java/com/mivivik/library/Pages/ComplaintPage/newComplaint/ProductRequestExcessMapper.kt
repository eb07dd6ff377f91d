/*
 * Takes the products out of a response and drops null entries and products whose id is null or
 * empty.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import com.mivivik.library.Rest.model.complaint.ComplaintProduct
import com.mivivik.library.Rest.model.complaint.ComplaintProductsResponse

object ProductRequestExcessMapper: (ComplaintProductsResponse) -> List<ComplaintProduct>? {
    override fun invoke(it: ComplaintProductsResponse): List<ComplaintProduct>? {
        // The result is null, not empty, when data or products is missing.
        val products = it.data?.products?.filterNotNull()

        return products?.filter { !it.id.isNullOrEmpty() }
    }
}
