package com.mivivik.library.Pages.BasketPage.repository

/**
 * No-op error handler that accepts a throwable and ignores it.
 */
internal object DeleteSelectedItemsError : (Throwable) -> Unit by {}
