/*
 * Shows or hides the page's progress bar according to the flag, through Ui.visible.
 */
package com.mivivik.library.Pages.BasketPage.summary

import com.inverce.mod.core.Ui

suspend fun OrderSummaryPage.setProgressVisible(v: Boolean) {
    Ui.visible(binding.progressBar, v)
}
