/*
 * Promotion packet payload whose Gson annotations rename the fields to promocjaId and typ.
 */
package com.mivivik.library.Pages.BasketPage.signalRSocket.model

import com.google.gson.annotations.SerializedName

data class AddPromoPacketHzSocket(
    @SerializedName("promocjaId")
    var promotionId: String? = null,
    @SerializedName("typ")
    var type: String? = null
)
