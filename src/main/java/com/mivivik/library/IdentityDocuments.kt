/*
 * Keeps persisted device identifiers: an installation id that is created once, and an advertising
 * id served by a SharedIdentifier whose get lambda asks Play services and whose fallback returns
 * the installation id.
 */
package com.mivivik.library

import com.mivivik.identifier.SharedIdentifier
import com.mivivik.library.Utility.Tools
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.inverce.mod.core.configuration.shared.SharedStringValue
import com.inverce.mod.core.configuration.shared.SharedValue
import java.util.UUID
import kotlinx.coroutines.runBlocking

object IdentityDocuments {
    private var _oldInstallationId by SharedStringValue("uuidPerIn")
    /**
     * andSet writes the random default back at once, so the UUID is stored on first use and not
     * made again on a later start.
     */
    var installationId by SharedStringValue("id.installation", UUID.randomUUID().toString()).andSet()
        private set

    private var _advertisingId by SharedStringValue("id.advertising", "")
    private val advertisingIdentifier: SharedIdentifier = SharedIdentifier(
        name = "identifier.advertising",
        trustedApps = listOf("pl.fendedex.mhurt", "com.fendedex.cashandcarry"),
        get = {
            runCatching {
                AdvertisingIdClient.getAdvertisingIdInfo(context).run {
                    // A user who limits ad tracking yields null, which onSuccess also stores.
                    if (isLimitAdTrackingEnabled) null else id
                }
            }.onSuccess {
                _advertisingId = it
            }.onFailure {
                // Failure is handed to onBg for reporting, then getOrElse returns the last stored
                // id if it isn't blank, else null.
                onBg(100L) {
                    runCatching { Tools.getReporter().reportException(it) }
                }
            }.getOrElse { _advertisingId.takeIf { !it.isNullOrBlank() } }
        },
        fallback = {
            if (!_oldInstallationId.isNullOrEmpty()) {
                // One-time move of the id from the old key; clearing that key stops the move from
                // running again.
                installationId = _oldInstallationId
                _oldInstallationId = ""
            }
            installationId ?: ""
        }
    )

    /**
     * runBlocking blocks the calling thread until the identifier returns.
     */
    val advertisingId
        get() = runBlocking { advertisingIdentifier.get() }

    fun init(app: AppLibApplication) {
        advertisingIdentifier.init(app, useTrustedApps = true, usePersistence = true)
    }
}

// Writes the current value back, so that a default value gets persisted.
fun <T> SharedValue<T>.andSet(): SharedValue<T> {
    set(get())
    return this
}
