package com.fendedex.fenix.data.model

/**
 * Handed to FenixConfig's onViewError when the error screen is shown: keys such as "uuid" and
 * "user_id", the report that was shown and the exception behind it.
 */
data class FenixErrorContext(
    val keys: Map<String, Any?>,
    val report: Any?,
    val exception: Throwable?,
)
