/*
 * Two-argument callback that takes a result or an error and ignores both.
 */
package com.mivivik.library.Pages.BasketPage.repository

/**
 * empty callback
 */
internal object PackagePromotionUpdateCallback : (Boolean?, Throwable?) -> Unit {
    override fun invoke(t1: Boolean?, t2: Throwable?) {}
}
