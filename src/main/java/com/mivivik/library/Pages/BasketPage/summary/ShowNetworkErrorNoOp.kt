package com.mivivik.library.Pages.BasketPage.summary

/**
 * No effect when invoked; no network error is displayed by this callback.
 */
private object ShowNetworkErrorNoOp : () -> Unit {
     override fun invoke() {

    }
}
