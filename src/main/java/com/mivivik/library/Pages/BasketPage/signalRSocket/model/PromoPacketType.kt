/*
 * Names two packet kinds, each carrying a one-letter code in type.
 */
package com.mivivik.library.Pages.BasketPage.signalRSocket.model

enum class PromoPacketType (val type:String){
    ADD("A"),
    DELETE("D")
}
