/*
 * Close callback for order saving; its body is empty, so invoking it has no effect.
 */
package com.mivivik.library.Pages.BasketPage.summary

private object SaveOrderCloseNoOp : () -> Unit {
     override fun invoke() {

    }
}
