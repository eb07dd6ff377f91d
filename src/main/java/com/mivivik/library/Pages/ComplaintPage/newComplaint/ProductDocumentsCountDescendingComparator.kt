/*
 * Orders products by documentsCount from highest to lowest, and a null count counts as 0.0.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import com.mivivik.library.Rest.model.complaint.ComplaintProduct

class ProductDocumentsCountDescendingComparator<T : ComplaintProduct> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val bCount = b.documentsCount ?: 0.0
        val aCount = a.documentsCount ?: 0.0

        // b comes before a to reverse the order, so counts 3.0 and 1.0 put the 3.0 product first.
        return compareValues(bCount, aCount)
    }
}
