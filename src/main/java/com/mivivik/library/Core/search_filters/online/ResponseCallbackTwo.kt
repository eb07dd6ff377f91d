/*
 * Drops the response, null or not, and simply runs the plain no-argument callback.
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Rest.model.search_bar.SearchBarResponse

private class ResponseCallbackTwo(private val callback: () -> Unit) : (SearchBarResponse?) -> Unit {
    override fun invoke(response: SearchBarResponse?) = callback()
}
