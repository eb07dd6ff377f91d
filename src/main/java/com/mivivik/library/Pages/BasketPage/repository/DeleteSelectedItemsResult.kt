package com.mivivik.library.Pages.BasketPage.repository

/**
 * No-op result handler that accepts any value, including null, and ignores it.
 */
internal object DeleteSelectedItemsResult : (Any?) -> Unit by { }
