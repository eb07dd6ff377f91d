/*
 * Holds one login outcome: the server response or the API error, plus whether it came from a token
 * refresh.
 */
package com.fendedex.fenix.data.source.auth

import com.fendedex.fenix.data.model.PasswordRequirements
import com.fendedex.fenix.data.model.login.FenixLoginResponse
import com.fendedex.fenix.services.core.FenixApiException

data class UserLoginResult(
    val response: FenixLoginResponse? = null,
    val error: FenixApiException? = null,
    val passwordRequirements: PasswordRequirements? = null,
    val fromRefresh: Boolean = false
)
