/*
 * An OkHttp interceptor that, while recording is on, logs each request and its response to the
 * inherited debug collector. Request entries carry url, method, body and headers. Response entries
 * add the status code and a parsed copy of a peeked body, so the body passed back down the chain
 * stays unread. Small bodies are parsed as JSON for pretty printing, and larger ones are logged as
 * raw text with a truncation note. If building an entry throws, the exception is logged in its
 * place.
 */
package com.mivivik.library.Debug

import com.mivivik.library.Debug.collector.DebugEventsCollector
import com.mivivik.library.Rest.Rest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.Serializable

object DebugApi : DebugEventsCollector("Debug Api"), Interceptor {
    private const val MAX_BODY_TO_PRETTY_PRINT = 4000L
    private val gson: Gson = Rest.getGson().newBuilder().create()

    private fun mapBody(body: ResponseBody?): Serializable? {
        var respo: Serializable? = null
        if (body != null) {
            // An unknown length of -1 also counts as small here.
            if (body.contentLength() < MAX_BODY_TO_PRETTY_PRINT) {
                val str = body.string()
                if (str.startsWith("[")) {
                    respo = gson.fromJson<Serializable>(str, TypeToken.getParameterized(MutableList::class.java, Any::class.java).type)
                } else {
                    // the Result itself is kept, so a parse failure is shown as well
                    respo = runCatching { gson.fromJson(str, Any::class.java) }
                }
            } else {
                respo = "${body.string()} \n\n truncated due to size, pretty printing not available"
            }
        }
        return respo
    }

    private fun Request.requestBlob(): Any? {
        return try {
            mapOf(
                    "url" to this.url,
                    "method" to this.method,
                    "body" to body?.run { if (isOneShot()) "Body is oneshot" else this },
                    "headers" to headers.toList()
            )
        } catch (e: Throwable) {
            e
        }
    }

    private fun Response.responseBlob(request: Request): Any? {
        return try {
            // peekBody copies at most MAX_BODY_TO_PRETTY_PRINT bytes and leaves the real body
            // unconsumed for the caller.
            val body = if (body != null) peekBody(MAX_BODY_TO_PRETTY_PRINT) else null
            mapOf(
                    "url" to request.url,
                    "code" to this.code,
                    "method" to request.method,
                    "body" to mapBody(body),
                    "headers" to headers.toList()
            )
        } catch (e: Throwable) {
            e
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // On this pass-through path nothing is logged and the request goes on unchanged.
        if (!record) return chain.proceed(chain.request())

        val request = chain.request()
        this.log("Request", "${request.method} ${request.url}", request.requestBlob())

        val response = chain.proceed(request)
        this.log("Response", "${request.method} ${request.url} ${response.code}", response.responseBlob(request))
        return response
    }
}
