/*
 * Works as an OkHttp interceptor through its FenixAuthInterceptor base. intercept sends the
 * request with setJwtToken applied. On a 401 it blocks the OkHttp thread in runBlocking while
 * handleUnauthorizedRequest from the base class deals with the stored refresh token.
 */
package com.mivivik.library.Rest.interceptors

import com.mivivik.library.DataSources.models.stored.Contractor
import com.mivivik.library.Singletons.User.User
import com.fendedex.fenix.domain.auth.Fenix
import com.fendedex.fenix.services.auth.FenixAuthInterceptor
import java.net.HttpURLConnection
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the mobile authorization token and the contractor header; a 401 is handed to the token refresh.
 */
class FenixAuthTokenEhurtApiInterceptor : FenixAuthInterceptor(), Interceptor {

    override fun intercept(token: String?, chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.setJwtToken(token))
        if(response.code == HttpURLConnection.HTTP_UNAUTHORIZED){
            var logged = Fenix.getInstance().credentials?.logged
            var refreshToken = logged?.refreshToken
            // The refresh token is null when no user is logged in, and it is passed on as it is.
            return runBlocking {handleUnauthorizedRequest(refreshToken, response, token, chain)}
        }
        return response
    }

    override fun Interceptor.Chain.setJwtToken(token: String?): Request {
        // With no token the request is sent untouched, so it carries no KHid header either.
        if (token == null)
            return request()

        var request = request()
        try {
            request = changeToken(request, token)
            request = addBusinessUnitHeader(request)
        } catch (e: Exception) {
        }
        return request
    }

    /**
     * Replaces the Authorization-Mobile header
     */
    private fun changeToken(request: Request, token: String): Request {
        return request.newBuilder()
            .removeHeader("Authorization-Mobile")
            .addHeader("Authorization-Mobile", token)
            .build()
    }

    /** Adds the KHid header: contractor id and business unit */
    private fun addBusinessUnitHeader(request: Request): Request {
        val contractor = Contractor.current()
        var request = request

        // No KHid header is added without a current contractor and its id. A missing business unit
        // becomes empty, so contractor 42 with none gives "42:".
        if (contractor != null && contractor.id != null) {
            val businessUnit =
                if (User.getInstance().businessUnit != null) User.getInstance().businessUnit else ""
            request = request.newBuilder()
                .removeHeader("KHid")
                .addHeader("KHid", contractor.id + ":" + businessUnit)
                .build()
        }
        return request
    }
}
