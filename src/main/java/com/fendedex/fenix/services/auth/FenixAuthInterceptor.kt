package com.fendedex.fenix.services.auth

import com.fendedex.fenix.domain.auth.Fenix
import com.fendedex.fenix.domain.user.LoggedCredentials
import java.net.HttpURLConnection
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the logged user's bearer token to requests for the Fenix host. On 401 the refresh token is
 * traded for a new token and the request is sent again; if that fails the session expires.
 */
open class FenixAuthInterceptor : Interceptor {

    /** Told the new token and refresh token after a successful refresh. */
    fun interface NewTokenCallback {
        fun onNewToken(token: String, refreshToken: String)
    }

    var newTokenCallback: NewTokenCallback? = null

    open fun shouldIntercept(chain: Interceptor.Chain): Boolean {
        val baseUrl = Fenix.instance.config.baseUrl
        return chain.request().url.toString().startsWith(baseUrl)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!shouldIntercept(chain)) {
            return chain.proceed(chain.request())
        }
        return intercept(Fenix.instance.credentials.logged?.token, chain)
    }

    open fun intercept(token: String?, chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.setJwtToken(token))
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            val refreshToken = Fenix.instance.credentials.logged?.refreshToken
            return runBlocking { handleUnauthorizedRequest(refreshToken, response, token, chain) }
        }
        return response
    }

    open fun Interceptor.Chain.setJwtToken(token: String?): Request {
        if (token == null) return request()
        return request().newBuilder()
            .removeHeader("Authorization")
            .addHeader("Authorization", "Bearer $token")
            .build()
    }

    /**
     * Refreshes the token once (calls that raced on the same old token reuse the new one) and sends
     * the request again. Without a refresh token, or when the refresh is refused, the 401 response
     * is returned and the session expires.
     */
    suspend fun handleUnauthorizedRequest(
        refreshToken: String?,
        response: Response,
        token: String?,
        chain: Interceptor.Chain
    ): Response {
        if (refreshToken.isNullOrBlank()) {
            Fenix.instance.expireSession()
            return response
        }
        val newLogged: LoggedCredentials? = Fenix.instance.refreshToken(token, refreshToken)
        if (newLogged == null) {
            Fenix.instance.expireSession()
            return response
        }
        newTokenCallback?.onNewToken(newLogged.token, newLogged.refreshToken)
        response.close()
        return chain.proceed(chain.setJwtToken(newLogged.token))
    }
}
