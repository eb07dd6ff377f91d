/*
 * Wraps the REST client's auth endpoints and turns each call into a value for callers. login
 * chooses between a full credential login and a token refresh; both send the configured client id
 * and fold the success body, error body and failure into a UserLoginResult. Refreshed results are
 * marked with fromRefresh. The password-reset calls instead collapse every non-success outcome to
 * null.
 */
package com.fendedex.fenix.data.source.auth

import com.fendedex.fenix.data.model.login.FenixLoginRequest
import com.fendedex.fenix.data.model.login.FenixRefreshLoginRequest
import com.fendedex.fenix.data.model.password.reset.ResetPasswordRequest
import com.fendedex.fenix.data.model.password.reset.ResetPasswordResponse
import com.fendedex.fenix.data.model.password.reset.VerifyCodeRequest
import com.fendedex.fenix.data.model.password.reset.VerifyCodeResponse
import com.fendedex.fenix.domain.auth.Fenix
import com.fendedex.fenix.domain.user.FenixLoginCredentials
import com.fendedex.fenix.services.FenixRestClient

class AuthRepository(private val restClient: FenixRestClient) {

    suspend fun login(
        credentials: FenixLoginCredentials,
        credentialsChanged: Boolean
    ): UserLoginResult {

        val refreshToken = credentials.refreshToken

        // A full login runs when the refresh token is null, empty or whitespace, or when
        // credentialsChanged is true; only a non-blank token with unchanged credentials is
        // refreshed.
        return if(refreshToken.isNullOrBlank() || credentialsChanged) {
            // A missing login or password is sent as an empty string rather than failing locally.
            loginUser(credentials.login ?: "", credentials.password ?: "")
        } else {
            refreshLogin(refreshToken)
        }
    }

    suspend fun loginUser(userName: String, password: String): UserLoginResult {
        val request = FenixLoginRequest(
            userName = userName,
            password = password,
            clientId = Fenix.instance.config.clientId
        )

        // The failure branch stores the error in the result instead of rethrowing it.
        return restClient.restApi.userLogin(request).use(
            { loginResponse ->
                UserLoginResult(response = loginResponse)
            },
            // the error body of a login call is also a login response
            { loginResponse ->
                UserLoginResult(response = loginResponse)
            },
            { error ->
                UserLoginResult(error = error)
            }
        )
    }

    suspend fun refreshLogin(refreshToken: String): UserLoginResult {
        val request = FenixRefreshLoginRequest(
            refreshToken = refreshToken,
            clientId = Fenix.instance.config.clientId
        )

        // Every branch sets fromRefresh, the error branch included.
        return restClient.restApi.refreshLogin(request).use(
            { loginResponse ->
                UserLoginResult(response = loginResponse, fromRefresh = true)
            },
            { loginResponse ->
                UserLoginResult(response = loginResponse, fromRefresh = true)
            },
            { error ->
                UserLoginResult(error = error, fromRefresh = true)
            }
        )
    }

    suspend fun resetPassword(
        resetObject: String,
        clientId: String
    ): ResetPasswordResponse? {
        val request = ResetPasswordRequest(
            resetObject = resetObject,
            clientId = clientId
        )
        // Only a successful body is returned; an error body and a failure both yield null, so
        // callers can't tell them apart.
        return restClient.restApi.resetPassword(request).use(
            { it },
            { null },
            { null }
        )
    }

    suspend fun verifyCode(
        resetToken: String,
        code: String,
        clientId: String
    ): VerifyCodeResponse? {
        val request = VerifyCodeRequest(
            resetToken = resetToken,
            code = code,
            clientId = clientId
        )
        // Same mapping as resetPassword: any non-success outcome becomes null.
        return restClient.restApi.verifyCode(request).use(
            { it },
            { null },
            { null }
        )
    }
}
