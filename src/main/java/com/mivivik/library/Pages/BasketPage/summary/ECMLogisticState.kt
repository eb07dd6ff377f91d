package com.mivivik.library.Pages.BasketPage.summary

/**
 * Whether the cart is compared against the logistic minimum before sending.
 */
enum class ECMLogisticState {
    CHECK,
    SKIP_CHECK
}
