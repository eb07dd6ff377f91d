/*
 * Runs the wrapped callback on any response, null included, without reading the response.
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Rest.model.search_bar.SearchBarResponse

private class ResponseCallbackOne(private val callback: () -> Unit) : (SearchBarResponse?) -> Unit {
    override fun invoke(response: SearchBarResponse?) = callback()
}
