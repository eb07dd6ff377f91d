/*
 * Whatever the response, each filter in toImport gets import(filters) in list order, and only
 * after the last one does the callback run.
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Rest.model.search_bar.SearchBarResponse

private class ImportFilters(private val toImport: List<BaseOnlineFilter<Any>>,private val callback: () -> Unit,private val filters: OfferFilters) : (SearchBarResponse?) -> Unit {
	override fun invoke(response: SearchBarResponse?) { toImport.forEach { filter -> filter.import(filters) }
		callback()
	}
}
