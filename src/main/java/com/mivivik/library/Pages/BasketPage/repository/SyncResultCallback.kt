/*
 * Sync result callback that ignores both success and failure.
 */
package com.mivivik.library.Pages.BasketPage.repository

import kotlin.Result

internal object SyncResultCallback : Function1<Result<Any?>, Unit> {
    override fun invoke(result: Result<Any?>) {}
}
