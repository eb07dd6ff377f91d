/*
 * Named category group holding its options; name falls back to an empty string.
 */
package com.mivivik.library.Rest.model.deluxe

import com.google.gson.annotations.SerializedName

data class CategoriesItem(

	@SerializedName("values")
	val values: List<CategoryOption>?,

	@SerializedName("name")
	val name: String = ""
)
