/*
 * Wraps a nullable DeluxeSort under the JSON key "sort".
 */
package com.mivivik.library.Rest.model.deluxe

import com.google.gson.annotations.SerializedName

data class DeluxeListSort(
	@SerializedName("sort")
	var sort: DeluxeSort?
)
