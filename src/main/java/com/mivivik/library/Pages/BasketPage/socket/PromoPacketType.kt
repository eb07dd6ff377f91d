/*
 * Packet kinds, each carrying a one-letter string code in type.
 */
package com.mivivik.library.Pages.BasketPage.socket

@Deprecated("delete")
enum class PromoPacketType(val type : String)
{
    ADD("A"),
    DELETE("D")
}
