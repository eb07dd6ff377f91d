/*
 * Gson-mapped pair of an Idx string and a DoesIdxExist flag that defaults to null.
 */
package com.mivivik.library.Rest.model.order

import com.google.gson.annotations.SerializedName

data class IdxItem(
	@SerializedName("Idx")
	var idx: String?,
	@SerializedName("DoesIdxExist")
	var doesIdxExist: Boolean? = null
) {
}
