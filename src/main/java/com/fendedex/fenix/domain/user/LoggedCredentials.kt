package com.fendedex.fenix.domain.user

/**
 * The logged-in user: login and the tokens that authorise the calls.
 */
data class LoggedCredentials(
    val login: String,
    val token: String,
    val refreshToken: String,
)
