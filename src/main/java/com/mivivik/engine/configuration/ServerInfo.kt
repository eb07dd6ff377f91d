/*
 * Holds server setup built by chaining calls. host() stores credentials keyed by the host parsed
 * from a URL. modifyOkHttp() stores a transform for the OkHttp builder. Each HostInfo derives a
 * daily token from its password.
 */
package com.mivivik.engine.configuration

import com.mivivik.engine.functional.utility.Md5Cypher
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class ServerInfo(
    val uri: String
) {

    /**
     * The default returns the builder unchanged.
     */
    internal var changeOkHttp: (OkHttpClient.Builder) -> OkHttpClient.Builder = { it }
        private set
    internal var hostConfig = HashMap<String, HostInfo>()

    fun host(appId: String, password: String, hostUrl: String = uri): ServerInfo {
        val host = HostInfo(
            appId = appId,
            password = password,
            host = hostUrl.toHttpUrlOrNull()?.host
        )
        // An unparseable URL throws IllegalStateException. Registering the same host again
        // replaces the earlier entry.
        hostConfig[checkNotNull(host.host) {"Cant parse host from ${hostUrl}"}] = host
        return this
    }

    fun modifyOkHttp(changeOkHttp: (OkHttpClient.Builder) -> OkHttpClient.Builder): ServerInfo {
        this.changeOkHttp = changeOkHttp
        return this
    }

    data class HostInfo(
        val appId: String,
        val password: String,
        val host: String?
    )
    {
        /**
         * Recomputed on every read as MD5(MD5(password) + "+" + UTC date), so the value changes at
         * UTC midnight.
         */
        @Suppress("SpellCheckingInspection")
        val token get() = Md5Cypher.toMD5(Md5Cypher.toMD5(password) + "+" + date())

        @Suppress("SpellCheckingInspection")
        private fun date(): String {
            return SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("utc")
            }.format(System.currentTimeMillis())
        }
    }
}
