/*
 * Two outcomes for saving an order: CANT_SAVE_BUDGET or OK.
 */
package com.mivivik.library.Pages.BasketPage.summary

enum class SaveOrderResult {
    CANT_SAVE_BUDGET,
    OK
}
