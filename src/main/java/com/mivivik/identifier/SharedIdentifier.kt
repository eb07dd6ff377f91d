package com.mivivik.identifier

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * An identifier resolved once per process: the get function supplies it (null when unavailable), the value
 * kept from an earlier run stands in when persistence is on, and [fallback] is used last. With
 * trusted apps on, a value stored under the same name by one of [trustedApps] sharing this app's
 * user id is preferred to the fallback.
 */
class SharedIdentifier(
    private val name: String,
    private val trustedApps: List<String>,
    get: () -> String?,
    private val fallback: () -> String
) {
    private val supplier = get
    private val lock = Mutex()
    private var context: Context? = null
    private var useTrustedApps = false
    private var usePersistence = false
    private var value: String? = null

    fun init(app: Context, useTrustedApps: Boolean, usePersistence: Boolean) {
        context = app.applicationContext ?: app
        this.useTrustedApps = useTrustedApps
        this.usePersistence = usePersistence
    }

    suspend fun get(): String = lock.withLock {
        value ?: withContext(Dispatchers.IO) { resolve() }.also { value = it }
    }

    private fun resolve(): String {
        val prefs = context?.getSharedPreferences(name, Context.MODE_PRIVATE)
        val resolved = supplier()?.takeIf { it.isNotBlank() }
            ?: prefs?.takeIf { usePersistence }?.stored()
            ?: fromTrustedApps()
            ?: fallback()
        if (usePersistence) prefs?.edit()?.putString(KEY, resolved)?.apply()
        return resolved
    }

    private fun SharedPreferences.stored(): String? = getString(KEY, null)?.takeIf { it.isNotBlank() }

    private fun fromTrustedApps(): String? {
        val own = context ?: return null
        if (!useTrustedApps) return null
        return trustedApps.filter { it != own.packageName }.firstNotNullOfOrNull { app ->
            runCatching {
                own.createPackageContext(app, 0).getSharedPreferences(name, Context.MODE_PRIVATE).stored()
            }.getOrNull()
        }
    }

    private companion object {
        const val KEY = "value"
    }
}
