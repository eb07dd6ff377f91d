/*
 * Sets one Client-Application header on every request, built from the word Android and the app
 * version. It replaces any value the caller already set.
 */
package com.mivivik.library.Rest.interceptors

import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ClientAplicationHeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val token = User.EHURT_BEARER_TOKEN.get() as String
        return chain.proceed(changeHeader(request, token))
    }

    /**
     * Replaces the Client-Application header
     */
    private fun changeHeader(request: Request, token: String): Request {
        return request.newBuilder()
                .removeHeader("Client-Application")
                .addHeader("Client-Application", "Android ${Tools.appVersion()}")
                .build()
    }
}
