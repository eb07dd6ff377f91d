package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Rest.model.search_bar.SearchBarResponse

// A failed refresh is reported as a null response
private class RefreshFailure(private val callback: (SearchBarResponse?) -> Unit) : (Throwable) -> Unit {
	/**
	 * The throwable is not passed on, so the callback cannot tell which error occurred.
	 */
	override fun invoke(throwable: Throwable) = callback(null)}
