/*
 * Function object bound to one CartManager that forwards each SockedClosed event to that manager's
 * onSocketClosed. It carries that method's name and signature, as a bound function reference does.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Pages.BasketPage.signalRSocket.SockedClosed
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SocketClosedReference(cartManager: CartManager) :
    FunctionReferenceImpl(1, cartManager, CartManager::class.java, "onSocketClosed", "onSocketClosed(Lcom/mivivik/library/Pages/BasketPage/signalRSocket/SockedClosed;)V", 0),
    (SockedClosed) -> Unit {
    override fun invoke(event: SockedClosed) {
        (boundReceiver as CartManager).onSocketClosed(event)
    }
}
