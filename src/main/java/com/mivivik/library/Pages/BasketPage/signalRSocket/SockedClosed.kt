/*
 * Records a SignalRSocket closing, with an optional error, close code and reason.
 */
package com.mivivik.library.Pages.BasketPage.signalRSocket

data class SockedClosed(
    val socket: SignalRSocket,
    val ex: Throwable? = null,
    val code: Int? = null,
    val reason: String? = null
)
