package com.fendedex.fenix.data.model.login

data class FenixLoginRequest(
    val userName: String,
    val password: String,
    val clientId: String,
)

data class FenixRefreshLoginRequest(
    val refreshToken: String,
    val clientId: String,
)

data class FenixTokenResponse(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val expiresIn: Long? = null,
)

/**
 * Both the success and the error body of login and refresh. Without a token the other fields say
 * why: error text, attempts left, a blocked account, a required password change, lost access.
 */
data class FenixLoginResponse(
    val tokenResponse: FenixTokenResponse? = null,
    val userId: String? = null,
    val error: String? = null,
    val errorDescription: String? = null,
    val remainingLoginAttempts: Int? = null,
    val accountBlocked: Boolean? = null,
    val requiredPasswordChange: Boolean? = null,
    val applicationAccessLost: Boolean? = null,
    val uuid: String? = null,
)
