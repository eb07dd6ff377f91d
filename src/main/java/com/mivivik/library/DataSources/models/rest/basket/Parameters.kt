package com.mivivik.library.DataSources.models.rest.basket

import com.google.gson.annotations.SerializedName

/**
 * The context sent with a cart merge: the query parameters, the object type ("Cart"), the
 * client's id and current date, and whether the device holds an offer.
 */
class Parameters {
    @SerializedName("Parameters") var parameters: List<Parameter>? = null
    @SerializedName("ObjectType") var objectType: String? = null
    @SerializedName("ClientId") var clientId: String? = null
    @SerializedName("ClientCurrentDate") var clientCurrentDate: String? = null
    @SerializedName("HasOffer") var hasOffer: Boolean? = null
}
