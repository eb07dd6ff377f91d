/*
 * Gson envelope around a BudgetInfoStatus payload, with success flag, error code, message and
 * inner exception.
 */
package com.mivivik.library.DataSources.models.rest

import com.mivivik.library.DataSources.models.stored.budgets.BudgetInfoStatus
import com.google.gson.annotations.SerializedName

class BudgetInfoStatusResponse {

	@SerializedName("ErrorCode")
	var errorCode: Any? = null

	@SerializedName("Data")
	var data: BudgetInfoStatus? = null

	@SerializedName("InnerException")
	var innerException: Any? = null

	/**
	 * Nullable Boolean: a missing Success key leaves null, which differs from false.
	 */
	@SerializedName("Success")
	var success: Boolean? = null

	@SerializedName("Message")
	var message: Any? = null
}
