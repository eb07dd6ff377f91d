/*
 * Moves the app between its login, sync and main screens by finishing whichever activity
 * ActivityProvider reports as active and launching the target from it. Each start method records
 * the target class in pendingTransaction first, and a lifecycle callback registered in init clears
 * it when an activity of that class resumes. Until then, isNavigatingOut lets other code tell that
 * an activity is being left behind.
 */
package pl.fendedex.mhurt.di.activity

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import com.mivivik.library.di.ActivityNavHelper
import com.inverce.mod.core.Log
import pl.fendedex.mhurt.presentation.activity.login.LoginActivity
import pl.fendedex.mhurt.presentation.activity.main.MainActivity
import pl.fendedex.mhurt.presentation.activity.sync.SyncActivity

class ActivityNavHelperImpl(
    private val application: Application,
    private val activityProvider: ActivityProvider
) : ActivityNavHelper {

    // Target activity of a navigation in progress; cleared once that activity resumes.
    private var pendingTransaction: Class<out Activity>? = null

    override fun getPendingTransaction() = pendingTransaction

    /**
     * True only while a navigation toward a different class is pending: with SyncActivity pending,
     * a MainActivity gets true and a SyncActivity false, and every activity gets false once
     * nothing is pending.
     */
    override fun isNavigatingOut(activity: Activity): Boolean {
        return getPendingTransaction() != null && getPendingTransaction() != activity.javaClass
    }

    override fun startLoginActivity(
        changePassFromTargetApp: Boolean,
        stopAutoLogin: Boolean
    ) {
        // With no active activity the whole block is skipped, so nothing is recorded or launched.
        activityProvider.getActive()?.run {
            // Set before finish so the leaving activity already reads as navigating out; finish
            // only schedules the close, so this is still a usable context for the launch below.
            pendingTransaction = LoginActivity::class.java
            finish()

            LoginActivity.start(this, changePassFromTargetApp, stopAutoLogin)
            Log.w("ActivityNav", "Navigating to LoginActivity")
        }
    }

    override fun startSyncActivity(
        deeplink: Uri?,
        isRefresh: Boolean,
        refreshFromChangeContractor: Boolean

    ) {
        activityProvider.getActive()?.run {
            pendingTransaction = SyncActivity::class.java
            finish()

            SyncActivity.start(this, deeplink, isRefresh, refreshFromChangeContractor)
            Log.w("ActivityNav", "Navigating to SyncActivity")
        }
    }

    override fun startMainActivity(deeplink: Uri?) {
        activityProvider.getActive()?.run {
            pendingTransaction = MainActivity::class.java
            finish()

            MainActivity.start(this, deeplink)
            Log.w("ActivityNav", "Navigating to MainActivity")
        }
    }

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // Only the target class clears it; if the target never resumes, the value stays
                // set.
                if (activity.javaClass == getPendingTransaction()) {
                    pendingTransaction = null
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
        })
    }
}
