/*
 * Holds a parsed fair page: its ordered elements, page options, a basket flag and the mobile top
 * bar title.
 */
package com.mivivik.library.Rest.model.fair

import com.mivivik.library.DataSources.models.adapters.IgnoreFailureTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The options field is parsed through IgnoreFailureTypeAdapterFactory, and topBarName comes from
 * "name_mobile".
 */
data class FairPageData(
    @SerializedName("elements")
    var elements: List<Element>?,

    @JsonAdapter(IgnoreFailureTypeAdapterFactory::class)
    @SerializedName("options")
    var options: OptionsX?,

    @SerializedName("basket")
    var basket: Boolean?,

    @SerializedName("name_mobile")
    var topBarName: String?,
) : Serializable
