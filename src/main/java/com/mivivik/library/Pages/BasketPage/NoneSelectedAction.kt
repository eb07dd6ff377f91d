/*
 * A singleton callback whose invoke does nothing when called.
 */
package com.mivivik.library.Pages.BasketPage

object NoneSelectedAction : () -> Unit {
    override fun invoke() {

    }

}
