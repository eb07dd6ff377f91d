/*
 * Request body element that Gson serializes as an object holding one contractor id.
 */
package com.mivivik.library.Rest.model

import com.google.gson.annotations.SerializedName

data class ContractorIdBodyItem(
    @SerializedName("KontrahentId") var contractorId: String?
)
