/*
 * Category option with name, count and optional id, defaulting to empty, zero and null.
 */
package com.mivivik.library.Rest.model.deluxe

import com.google.gson.annotations.SerializedName

data class CategoryOption(

	@SerializedName("name")
	val name: String = "",

	@SerializedName("count")
	val count: Int = 0,

	@SerializedName("categoryId")
	val categoryId: String? =null
)
