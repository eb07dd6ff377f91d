package com.fendedex.fenix.services.core

/**
 * A failed Fenix call: the cause, the HTTP code (null without a response), the raw error body and
 * the endpoint that was called.
 */
class FenixApiException(
    val exception: Throwable,
    val code: Int?,
    val errorRaw: String?,
    val endpoint: String?,
) : Exception(exception.message, exception)
