/*
 * Accepts a refresh response, possibly null, and discards it without any action.
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Rest.model.search_bar.SearchBarResponse

private object RefreshNoOp : (SearchBarResponse?) -> Unit { override fun invoke(response: SearchBarResponse?) = Unit }
