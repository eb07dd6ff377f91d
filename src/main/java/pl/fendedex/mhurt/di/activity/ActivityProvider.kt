/*
 * Tracks the app's live activities through lifecycle callbacks so other code can ask which one to
 * act on. Created activities stay listed until destroyed and resumed ones until paused, each list
 * in arrival order, and getActive reads their newest entries.
 */
package pl.fendedex.mhurt.di.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.inverce.mod.core.Log

class ActivityProvider(application: Application) {
    private val created = mutableListOf<Activity>()
    private val resumed = mutableListOf<Activity>()

    /**
     * Prefers the last resumed activity; when none is resumed, as between a pause and the next
     * resume, it falls back to the newest created one, and returns null when both lists are empty.
     */
    fun getActive() = resumed.lastOrNull() ?: created.lastOrNull()

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            @Synchronized
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                created += activity
                activity.logState("created")
            }

            @Synchronized
            override fun onActivityDestroyed(activity: Activity) {
                created -= activity
                activity.logState("destroyed")
            }

            override fun onActivityResumed(activity: Activity) {
                resumed += activity
                activity.logState("resumed")
            }

            override fun onActivityPaused(activity: Activity) {
                resumed -= activity
                activity.logState("paused")
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * runCatching drops any exception thrown while logging, so a logging failure cannot break the
     * lifecycle callback.
     */
    private fun Activity.logState(name: String) = runCatching {
        Log.w("Activity", "${javaClass.simpleName} $name (stack=${created.joinToString { it.javaClass.simpleName }})")
    }
}
