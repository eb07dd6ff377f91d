/*
 * Mutable complaint-list filter state: a date filter created up front and a status filter that
 * starts null.
 */
package com.mivivik.library.Pages.ComplaintPage.list.filter

import com.mivivik.library.Modules.Fresh.list.filter.FreshDateFilter
import com.mivivik.library.Modules.Fresh.list.filter.OnlineFilter

class ComplaintListFilter {


    var dateFilter = FreshDateFilter()

    var statusFilter : OnlineFilter? = null

}
