/*
 * Wraps a nullable BudgetSaveResponseData payload and a nullable success flag, both read from
 * JSON.
 */
package com.mivivik.library.Rest.model.budget

import com.google.gson.annotations.SerializedName

data class BudgetSaveResponse(
        @SerializedName("Data") var data: BudgetSaveResponseData?,
        @SerializedName("Success") var success: Boolean?
)
