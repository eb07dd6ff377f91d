/*
 * Function object that lowercases a string with Kotlin's locale-independent lowercase().
 */
package com.mivivik.library.Pages.BasketPage.summary

object PaymentsNoValuesLowercase : (String) -> CharSequence {
    override fun invoke(s: String): CharSequence = s.lowercase()
}
