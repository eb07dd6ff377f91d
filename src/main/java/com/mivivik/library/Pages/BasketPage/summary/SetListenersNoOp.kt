/*
 * Listener-setup callback with an empty body; invoking it has no effect.
 */
package com.mivivik.library.Pages.BasketPage.summary

private object SetListenersNoOp : () -> Unit {
     override fun invoke() {

    }
}
