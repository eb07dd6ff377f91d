/*
 * Request body pairing a business unit with contractor strings under Gson keys.
 */
package com.mivivik.library.Rest.model

import com.google.gson.annotations.SerializedName

class ContractorsBURequest(
    @SerializedName("BU") var bu: String,
    @SerializedName("Kontrahenci") var contractors: List<String>
)
