/*
 * Opens the system screen where the user can change this app's notification settings, and picks
 * the intent by Android version. The intent is started from the application context, so it carries
 * the new-task flag. If starting it fails for any reason, the code falls back to the generic app
 * details screen.
 */
package com.mivivik.library.pushNotification

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.provider.Settings
import com.inverce.mod.core.IM.application
import com.inverce.mod.core.IM.context
import com.inverce.mod.core.Log

const val NOTIFICATION_TAG = "NotificationsSettings"

internal class NotificationsSettingsManager {

    fun openNotificationsSettings() {
        try {
            val intent = Intent()

            when {
                // SDK_INT > 25 means API 26 and above, which use the public notification-settings
                // action with the package extra.
                SDK_INT > 25 -> {
                    setOpenSettingsForApiLarger25(intent)
                }
                SDK_INT >= 21 -> {
                    setOpenSettingsForApiBetween21And25(intent)
                }
                else -> {
                    setOpenSettingsForApiLess21(intent)
                }
            }
            intent.flags = FLAG_ACTIVITY_NEW_TASK
            application().startActivity(intent)
        } catch (e: Exception) {
            // Fallback: retry with the app details screen. A second failure is only logged, so the
            // caller never sees an exception.
            try {
                Log.e(NOTIFICATION_TAG, e.toString())
                val intent = Intent()
                setOpenSettingsForApiLess21(intent)
                intent.flags = FLAG_ACTIVITY_NEW_TASK
                application().startActivity(intent)
            } catch (e1: Exception) {
                Log.e(NOTIFICATION_TAG, e1.toString())
            }

        }

    }

    private fun setOpenSettingsForApiLarger25(intent: Intent) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, application().packageName)
    }

    private fun setOpenSettingsForApiBetween21And25(intent: Intent) {
        // Uses a literal action with the app_package and app_uid extras in place of the API 26
        // constants.
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", context().packageName)
        intent.putExtra("app_uid", context().applicationInfo.uid)
    }

    /**
     * Opens the app details page through a package: URI. This is also the screen the fallback path
     * shows.
     */
    private fun setOpenSettingsForApiLess21(intent: Intent) {
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + application().packageName)
    }
}
