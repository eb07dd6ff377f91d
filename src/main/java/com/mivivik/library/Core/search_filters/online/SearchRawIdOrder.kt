/*
 * Whatever filter is passed, returns a one-element list: an ascending OrderBy on
 * SearchResults_Table.searchRawId passed through on with "SR".
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Core.search_filters.base.InlineFilter
import com.mivivik.library.Rest.model.search_bar.SearchResults_Table
import com.mivivik.library.on
import com.raizlabs.android.dbflow.sql.language.OrderBy

private object SearchRawIdOrder : Function1<InlineFilter<Any>, List<OrderBy>> {
    override fun invoke(filter: InlineFilter<Any>): List<OrderBy> =
            listOf(SearchResults_Table.searchRawId.on("SR").asc())
}
