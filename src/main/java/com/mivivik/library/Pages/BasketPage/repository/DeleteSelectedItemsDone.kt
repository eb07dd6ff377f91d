package com.mivivik.library.Pages.BasketPage.repository

/**
 * No-op completion handler that takes no arguments.
 */
internal object DeleteSelectedItemsDone: () -> Unit by {}
