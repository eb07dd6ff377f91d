/*
 * Adds the app-id and token headers to every request. Both values are read from the FAIR_AUTH
 * credentials at each call.
 */
package com.mivivik.library.Rest.interceptors

import com.mivivik.library.Singletons.User.User
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class FairAuthInterceptor : Interceptor {

    /**
     * Built once per interceptor instance. The password passes through MiviVikInterceptor.toMD5
     * before it is stored. The field is a public var, so it can be replaced.
     */
    var FAIR_AUTH = MiviVikInterceptor.AppInfo("APP_ID_PLACEHOLDER", MiviVikInterceptor.toMD5("PASSWORD_PLACEHOLDER"), null)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val token = User.EHURT_BEARER_TOKEN.get() as String
        return chain.proceed(changeToken(request, token))
    }

    /**
     * Replaces the app-id and token headers
     */
    private fun changeToken(request: Request, token: String): Request {
        // Removing each header before adding it leaves exactly one value, even if the caller set
        // one already.
        return request.newBuilder()
                .removeHeader("app-id")
                .removeHeader("token")

                .addHeader("app-id", FAIR_AUTH.appId)
                .addHeader("token", FAIR_AUTH.token())
                .build()
    }
}
