/*
 * Gson-mapped holder for a PromocjaId and a Typ string, both defaulting to null.
 */
package com.mivivik.library.Pages.BasketPage.socket

import com.google.gson.annotations.SerializedName

@Deprecated("delete")
class PromoPacketParameters(
    @SerializedName("PromocjaId")
    var promocjaId: String? = null,
    @SerializedName("Typ")
    var typ: String? = null)
