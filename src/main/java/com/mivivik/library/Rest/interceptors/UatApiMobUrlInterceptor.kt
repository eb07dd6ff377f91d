/*
 * Rewrites requests to the wholesale API host onto its /m prefix. Coupon URLs (matched in any
 * case) have every /api replaced by /m/api. All other URLs have every api/mobile replaced by
 * m/api/mobile.
 */
package com.mivivik.library.Rest.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UatApiMobUrlInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        if(url.startsWith("https://wholesale-api.example")) {
            val newUrl = if(url.contains("coupon", true)){
                request.newBuilder()
                        .url(url.replace("/api", "/m/api"))
                        .build()
            }else {
                // For example, /api/mobile/orders becomes /m/api/mobile/orders. Requests to other
                // hosts are sent unchanged below.
                request.newBuilder()
                        .url(url.replace("api/mobile", "m/api/mobile"))
                        .build()
            }
            return chain.proceed(newUrl)
        }
        return chain.proceed(chain.request())
    }
}
