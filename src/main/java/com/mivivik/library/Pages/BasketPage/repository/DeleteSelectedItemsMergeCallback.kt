/*
 * Merge handler run after a selected-items deletion. It requests a forced socket sync if a socket
 * exists, logs, then calls the supplied callback whatever the result.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.inverce.mod.core.Log

internal class DeleteSelectedItemsMergeCallback(private val callbackFromRequests: () -> Unit) : (Result<Any?>) -> Unit by {
    CartManager.socket?.send(ForceSyncSender)
    Log.e("ORDER", "delete selected, finish merge callback")
    callbackFromRequests()
}
