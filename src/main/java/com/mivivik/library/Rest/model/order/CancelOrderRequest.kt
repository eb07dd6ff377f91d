/*
 * Gson-mapped body carrying an order index string and a list of long position ids, both defaulting
 * to null.
 */
package com.mivivik.library.Rest.model.order

import com.google.gson.annotations.SerializedName

data class CancelOrderRequest(
	@SerializedName("OrderIdx")
	val orderIdx: String? = null,

	@SerializedName("OrderPositionIds")
	val orderPositionIds: List<Long>? = null
)
