/*
 * Drops null products and products with a null or empty id, keeping order; the result is never
 * null.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import com.mivivik.library.Rest.model.complaint.ComplaintProduct

object ProductRequestMapper: (List<ComplaintProduct?>) -> List<ComplaintProduct>? {
    override fun invoke(it: List<ComplaintProduct?>): List<ComplaintProduct>? {
        val products = it.filterNotNull()

        return products.filter { !it.id.isNullOrEmpty() }
    }
}
