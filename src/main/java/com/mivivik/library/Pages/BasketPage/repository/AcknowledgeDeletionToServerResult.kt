/*
 * No-op result handler that accepts any value, including null, and ignores it.
 */
package com.mivivik.library.Pages.BasketPage.repository

internal object AcknowledgeDeletionToServerResult : (Any?) -> Unit by { }
