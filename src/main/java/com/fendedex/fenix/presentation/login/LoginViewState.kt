package com.fendedex.fenix.presentation.login

import com.fendedex.fenix.domain.auth.FenixAuthState

/**
 * What the login form shows: progress, the rejected-login message and the attempts left, and the
 * password-changed banner.
 */
data class LoginViewState(
    val inProgress: Boolean = false,
    val invalidCredentials: Boolean = false,
    val invalidCredentialMessage: String? = null,
    val remainingLoginAttempts: Int? = null,
    val showFenixErrors: Boolean = true,
    val passwordChanged: Boolean = false,
)

/** One-off outcome of a login attempt, for the page to act on once. */
sealed class LoginEvent {
    data class Finished(val state: FenixAuthState) : LoginEvent()
}
