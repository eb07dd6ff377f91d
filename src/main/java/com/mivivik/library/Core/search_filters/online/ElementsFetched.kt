/*
 * Accepts a fetched list of strings and ignores it, doing nothing.
 */
package com.mivivik.library.Core.search_filters.online

private object ElementsFetched : (List<String>) -> Unit { override fun invoke(response: List<String>) = Unit }
