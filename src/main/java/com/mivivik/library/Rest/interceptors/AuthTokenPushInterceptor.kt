/*
 * OkHttp interceptor that manages the Authorization header for requests to the push host only. A
 * request whose header contains "Bearer" gets the stored JWT instead. On a 401 it runs a
 * synchronous re-login behind a one-permit semaphore and repeats the request once with the new
 * JWT. Requests without such a header get the logged-in user's token when there is one. Other
 * hosts pass through unchanged.
 */
package com.mivivik.library.Rest.interceptors

import com.mivivik.library.Utility.Tools
import com.mivivik.library.pushNotification.JWT_TOKEN
import com.mivivik.library.pushNotification.loginSync
import com.fendedex.fenix.domain.auth.Fenix
import com.inverce.mod.core.Log
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.util.concurrent.Semaphore
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthTokenPushInterceptor : Interceptor{
    companion object {
        /**
         * Host of the push API, resolved once from the configured base URL. The !! throws when the
         * class is first used if that URL does not parse.
         */
        protected var HOST_PUSH = URI.create(com.mivivik.library.AppConfigPreset.local("https://pushapi.example")).toHttpUrlOrNull()!!.host
    }

    /**
     * Has a single permit, so only one thread at a time runs the re-login in internalRefreshToken.
     */
    private val lock = Semaphore(1)
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            var request = chain.request()
            val url: HttpUrl = request.url

            val contain: Boolean
            if(url.host == HOST_PUSH){
                contain = request.headers?.get("Authorization")?.contains("Bearer") ?: false

                if (contain) {
                    val jwt = JWT_TOKEN.get()
                    request = changeToken(request, jwt)
                    val response = chain.proceed(request)

                    // Only a 401 triggers the retry. Other codes, and a second 401 from the
                    // repeated request, go back to the caller unchanged.
                    if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        if (!url.toString().contains("/api/v1/user/login")){ // a rejected login call is not retried with a re-login
                            // JWT token refresh/login
                            internalRefreshToken()

                            // copy of the previous request with the new token
                            val oldRequest = request
                            // The first response has to be closed before proceeding again, or
                            // OkHttp keeps its connection tied up.
                            response.close()
                            val newJwt = JWT_TOKEN.get()
                            request = changeToken(oldRequest, newJwt)
                            return chain.proceed(request)
                        }
                        return response
                    }
                    return response
                } else if (Tools.getUser().isLoggedIn) {
                    val token = Fenix.getInstance().credentials.logged?.token ?: ""
                    request = changeToken(request, token)
                }
            }
            // Reached for other hosts, or for a push request without "Bearer" after the optional
            // token swap.
            return chain.proceed(request)
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            Log.ex(e)
            // Any other exception falls back to the untouched original request.
            return chain.proceed(chain.request())
        }
    }

    /**
     * Replaces the Authorization header
     */
    private fun changeToken(request: Request, token: String): Request {
        return request.newBuilder()
            .removeHeader("Authorization")
            .addHeader("Authorization", token)
            .build()
    }

    private fun internalRefreshToken(){
        try {
            lock.acquire()
            Tools.getUser().setPerformingLogin(true)

            loginSync()
        } catch (e: Exception) {
            Log.exs(e)
        }finally {
            Tools.getUser().setPerformingLogin(false)
            lock.release()
        }
    }
}
