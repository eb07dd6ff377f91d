/*
 * No-argument callback that does nothing when invoked.
 */
package com.mivivik.library.Pages.BasketPage.repository

object DeleteSelectedNoOp : () -> Unit {
    override fun invoke() {}
}
