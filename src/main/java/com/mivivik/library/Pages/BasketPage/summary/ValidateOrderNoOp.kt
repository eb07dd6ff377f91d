/*
 * Order-validation callback with an empty body; invoking it has no effect.
 */
package com.mivivik.library.Pages.BasketPage.summary

private object ValidateOrderNoOp : () -> Unit {
     override fun invoke() {

    }
}
