/*
 * Success callback for order saving; its body is empty, so invoking it does nothing.
 */
package com.mivivik.library.Pages.BasketPage.summary

private object SaveOrderSuccessNoOp : () -> Unit {
     override fun invoke() {

    }
}
