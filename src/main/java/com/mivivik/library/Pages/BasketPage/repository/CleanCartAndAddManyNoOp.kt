/*
 * Consumer for a Boolean result that performs no action when invoked.
 */
package com.mivivik.library.Pages.BasketPage.repository

class CleanCartAndAddManyNoOp(private val cleanCart: Boolean) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
