/*
 * Declares the navigation operations the library needs: checking whether an activity is leaving,
 * and opening the login, sync and main screens, with optional deeplinks.
 */
package com.mivivik.library.di

import android.app.Activity
import android.net.Uri

interface ActivityNavHelper {
    fun isNavigatingOut(activity: Activity): Boolean
    fun startLoginActivity(
        changePassFromTargetApp: Boolean = false,
        stopAutoLogin: Boolean = false
    )

    fun startSyncActivity(
        deeplink: Uri?,
        isRefresh: Boolean,
        refreshFromChangeContractor: Boolean
    )

    fun startMainActivity(deeplink: Uri? = Uri.EMPTY)
    fun getPendingTransaction(): Class<out Activity>?
}
