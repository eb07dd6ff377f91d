/*
 * Save-order callback with an empty body; invoking it has no effect.
 */
package com.mivivik.library.Pages.BasketPage.summary

private object SaveOrderNoOp : () -> Unit {
     override fun invoke() {

    }
}
