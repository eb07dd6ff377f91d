/*
 * Pages that a cart report can be tagged with when the optional page argument is given.
 */
package com.mivivik.library.Events

enum class ReportPage {
    MODAL_PROMOTION_WINDOW,
    PRODUCT_PAGE
}
