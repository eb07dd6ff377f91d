/*
 * Downloads a page with OkHttp as an asynchronous call and hands the HTML to a WebView on the UI
 * thread. The `noContent` callback reports whether nothing could be shown.
 */
package com.mivivik.library.Modules.WebView

import android.webkit.WebView

import com.inverce.mod.core.IM

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import java.io.IOException

object WebViewHelper {
    fun fetchPage(url: String, webview: WebView?, noContent: (Boolean) -> Unit) {
        val client = OkHttpClient()
        val request = Request.Builder()
                .url(url)
                .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                IM.onUi().execute { noContent(true) }
            }

            override fun onResponse(call: Call, response: Response) {
                val code = response.code
                // The body is read and the response is closed here, on the callback thread. Only a
                // 200 yields content; any other code gives an empty string.
                val data = response.use { if (code == 200) it.body?.string() ?: "" else "" }
                IM.onUi().execute {
                    if (webview == null) return@execute
                    if (code == 200) {
                        webview.loadDataWithBaseURL("https://docs.google.com", data, "text/html", "UTF-8", "")
                        noContent(false)
                    } else if (code == 204) {
                        // A 204 starts a fresh request for the same url, reusing the same WebView
                        // and callback.
                        fetchPage(url, webview, noContent)
                        noContent(false)
                    } else {
                        noContent(true)
                    }
                }
            }
        })
    }
}
