/*
 * Gson-mapped filter under capitalised Status and Name keys; name defaults to null, so status
 * alone builds one.
 */
package com.mivivik.library.Rest.model.fresh

import com.google.gson.annotations.SerializedName

data class FormListFilter(
    @SerializedName("Status")
    var status: String?,
    @SerializedName("Name")
    var name: String? = null,
)
