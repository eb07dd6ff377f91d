/*
 * Gson-mapped reply made of three nullable flags, Status, LockEdit and IsDeliveryDocument, each
 * left null when its JSON key is absent.
 */
package com.mivivik.library.Rest.model.order

import com.google.gson.annotations.SerializedName

data class CancelOrderResponse(
	@SerializedName("Status")
	val status: Boolean? = null,

	@SerializedName("LockEdit")
	val lockEdit: Boolean? = null,

	@SerializedName("IsDeliveryDocument")
	val isDeliveryDocument: Boolean? = null
)
