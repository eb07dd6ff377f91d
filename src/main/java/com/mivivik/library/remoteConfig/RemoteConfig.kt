/*
 * Wraps Firebase Remote Config: init builds the instance, applies XML defaults and a fetch
 * interval, then starts an asynchronous fetch-and-activate. The visibility properties read
 * booleans from that instance, so init must run before either is read. Callers that need the
 * fetched values add to refreshCallbacks; each is called once with the success flag.
 */
package com.mivivik.library.remoteConfig

import com.mivivik.library.AppConfig
import com.mivivik.library.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.inverce.mod.core.Log

object RemoteConfig {

    // Strefy - przykłady - do wykorzystania
    const val AB_BANNER_VALUE = "Strefa: baner"
    const val AB_WIDGET_VALUE = "Strefa: widget"

    // remote config variables
    private const val IS_BANNER_VISIBLE = "isBannerVisible"
    private const val IS_WIDGET_VISIBLE = "isWidgetVisible"

    /**
     * 12 * 3600 = 43,200 seconds, applied only in release builds.
     */
    private const val HOURS_12_SECONDS = 12 * 3600L // min fetch interval in seconds

    /**
     * Reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig
    val bannerVisibility: Boolean get() = remoteConfig.getBoolean(IS_BANNER_VISIBLE)
    val widgetVisibility: Boolean get() = remoteConfig.getBoolean(IS_WIDGET_VISIBLE)

    var refreshCallbacks: MutableSet<(Boolean) -> Unit> = mutableSetOf()

    fun init() {
        remoteConfig = getFirebaseRemoteConfig()
    }

    private fun getFirebaseRemoteConfig(): FirebaseRemoteConfig {

        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Non-release builds use 0, so each fetch goes to the server instead of the cache.
            minimumFetchIntervalInSeconds = if (AppConfig.isRELEASE) HOURS_12_SECONDS else 0
        }

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            val success = it.isSuccessful
            Log.v("REMOTE CFG", "fetched success:$success")

            // resync all callbacks
            for (cb in refreshCallbacks) cb.invoke(success)
            // Cleared after notifying, so a callback added after the fetch completes is not run
            // unless init runs again.
            refreshCallbacks.clear()
        }

        return remoteConfig
    }

}
