/*
 * The four outcomes that sending an order request can report.
 */
package com.mivivik.library.Pages.BasketPage.summary

enum class SendOrderRequestResult {
    OK,
    QUEQUE_CANCELED,
    JOB_FAIL,
    ERROR_EMPTY_REQUESTS
}
