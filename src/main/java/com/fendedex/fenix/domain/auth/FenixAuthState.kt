package com.fendedex.fenix.domain.auth

import com.fendedex.fenix.data.model.login.FenixLoginResponse

/**
 * The logged user: login, the token and the response it came with (null after an offline login).
 */
data class FenixUser(
    val login: String?,
    val token: String?,
    val response: FenixLoginResponse?,
)

sealed class FenixAuthState {
    data class Authorized(val offline: Boolean, val user: FenixUser?) : FenixAuthState()
    object Exception : FenixAuthState()
    data class ShowIncomingRequirePassChange(val user: FenixUser?) : FenixAuthState()
    data class UnAuthorized(val message: String?, val remainingLoginAttempts: Int?) : FenixAuthState()
    data class Error(val error: Throwable?) : FenixAuthState()
    data class AccountBlockedFromApi(val message: String?) : FenixAuthState()
    data class ApplicationAccessLost(val message: String?) : FenixAuthState()
}
