/*
 * Holds a socket message's single "parameters" string, which Gson fills by its serialized name.
 */
package com.mivivik.library.Pages.BasketPage.socket

import com.google.gson.annotations.SerializedName

data class SocketResponseBudget(
        @SerializedName("parameters")
        var parameters: String?
                               ) {

}
