/*
 * Orders products by name, and a null name sorts like an empty string, ahead of all others.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import com.mivivik.library.Rest.model.complaint.ComplaintProduct

class ProductNameComparator<T : ComplaintProduct> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val bName = b.name ?: ""
        val aName = a.name ?: ""

        // String order is case sensitive, so "Zeta" sorts before "apple".
        return compareValues(aName, bName)
    }
}
