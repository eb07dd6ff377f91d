/*
 * No-argument callback object whose invoke has an empty body.
 */
package com.mivivik.library.Pages.BasketPage

internal object NettoCheckedNoOp : () -> Unit {
    override fun invoke() {
    }
}
