/*
 * Keeps credentials in a private SharedPreferences file, with each object stored as a JSON string
 * through FenixRestClient.gson. Getters read the file on every access, so nothing is cached here.
 * Writing null removes the key. Text that cannot be parsed reads as null.
 */
package com.fendedex.fenix.domain.user

import android.content.Context
import android.content.SharedPreferences
import com.fendedex.fenix.data.model.ApplicationInfoResponse
import com.fendedex.fenix.services.FenixRestClient

/**
 * Credentials kept in SharedPreferences: the logged user, whether to remember them, the last
 * application info and the login/password typed with "remember me".
 */
class FenixCredentials(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("fenix.credentials", Context.MODE_PRIVATE)

    val logged: LoggedCredentials?
        get() = read(KEY_LOGGED, LoggedCredentials::class.java)

    val remember: Boolean
        get() = preferences.getBoolean(KEY_REMEMBER, false)

    var appInfo: ApplicationInfoResponse?
        get() = read(KEY_APP_INFO, ApplicationInfoResponse::class.java)
        set(value) = write(KEY_APP_INFO, value)

    var loginCredentials: FenixLoginCredentials?
        get() = read(KEY_LOGIN, FenixLoginCredentials::class.java)
        set(value) = write(KEY_LOGIN, value)

    /**
     * The logged user and the remember flag are two separate edits, each committed with apply.
     */
    fun save(logged: LoggedCredentials?, remember: Boolean) {
        write(KEY_LOGGED, logged)
        preferences.edit().putBoolean(KEY_REMEMBER, remember).apply()
    }

    /**
     * Removes only the logged user. The remember flag, the app info and the login kept for the
     * form stay, so initialCredentials can still prefill the form.
     */
    fun clear() {
        preferences.edit().remove(KEY_LOGGED).apply()
    }

    /**
     * runCatching turns a Gson parse failure into null instead of throwing.
     */
    private fun <T> read(key: String, type: Class<T>): T? =
        preferences.getString(key, null)?.let { kotlin.runCatching { FenixRestClient.gson.fromJson(it, type) }.getOrNull() }

    private fun write(key: String, value: Any?) {
        preferences.edit().apply {
            // A null value removes the key, so a later read returns null rather than the JSON text
            // "null".
            if (value == null) remove(key) else putString(key, FenixRestClient.gson.toJson(value))
        }.apply()
    }

    private companion object {
        const val KEY_LOGGED = "logged"
        const val KEY_REMEMBER = "remember"
        const val KEY_APP_INFO = "app_info"
        const val KEY_LOGIN = "login"
    }
}
