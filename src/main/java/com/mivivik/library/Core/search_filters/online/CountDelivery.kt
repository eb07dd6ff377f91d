/*
 * Hands the callback the response's totalCount, falling back to 0 when the response is null.
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Rest.model.search_bar.SearchBarResponse

internal class CountDelivery(private val callback: (Int) -> Unit,private val response: SearchBarResponse?) : () -> Unit {
    override fun invoke() {callback(response?.totalCount ?: 0)}
}
