package com.fendedex.fenix.presentation.errorCommunicate

import com.fendedex.fenix.services.core.FenixApiException
import java.io.Serializable

enum class FenixUpsType {
    EXCEPTION,
    API_ERROR,
}

/**
 * Arguments of the error screen: what failed, its status code and the error the API returned.
 */
data class FenixUpsArgs(
    val errorUpsType: FenixUpsType,
    val apiException: FenixApiException? = null,
    val statusCode: Int? = null,
    val error: ApiError? = null,
    val uuid: String? = null,
) : Serializable {

    data class ApiError(
        val exceptionType: String? = null,
        val exceptionMessage: String? = null,
        val uuid: String? = null,
    ) : Serializable
}
