/*
 * No-op error handler that accepts a throwable and ignores it.
 */
package com.mivivik.library.Pages.BasketPage.repository

internal object AcknowledgeDeletionToServerError : (Throwable) -> Unit by { }
