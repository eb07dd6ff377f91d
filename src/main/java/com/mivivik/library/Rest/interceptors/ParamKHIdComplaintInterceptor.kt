/*
 * Fills placeholder path segments in complaint and bestseller URLs. A segment equal to
 * {kontrahentId} becomes the stored contractor id, and {bu} becomes the user's business unit, or
 * empty when there is none. Every other URL passes through unchanged.
 */
package com.mivivik.library.Rest.interceptors

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.Singletons.User.User
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ParamKHIdComplaintInterceptor: Interceptor {
    val KEY_CONTRACTOR = "{kontrahentId}"
    val KEY_BU = "{bu}"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url: HttpUrl = request.url
        // The match is made anywhere in the full URL text, including the host and the query.
        if(!url.toString().contains("complaint")
            && !url.toString().contains("bestsellers")) return chain.proceed(chain.request())

        val businessUnit = if (User.getInstance().businessUnit != null) User.getInstance().businessUnit else ""

        val builder = url.newBuilder()
        val size = url.pathSegments.size
        val map = url.pathSegments
        // Placeholders are compared ignoring case. For example, /complaint/{kontrahentId}/list
        // with contractor 42 becomes /complaint/42/list.
        for (i in 0..size-1) {
            if(KEY_CONTRACTOR.equals(map.get(i), true)){ //change contractor id
                builder.setPathSegment(i, DataSource.CONTRACTOR.get() as String)
            }

            if(KEY_BU.equals(map.get(i), true)){ //set business unit
                builder.setPathSegment(i, businessUnit)
            }
        }
        return chain.proceed(request.newBuilder().url(builder.build()).build())
    }
}
