/*
 * No-op result handler that accepts any value, including null, and ignores it.
 */
package com.mivivik.library.Pages.BasketPage.repository

internal object AcknowledgeDeletionResult: (Any?) -> Unit by { }
