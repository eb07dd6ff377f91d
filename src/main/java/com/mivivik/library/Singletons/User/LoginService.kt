/*
 * Holds the login flow's helpers in one singleton: dialogs around login, applying a user-property
 * response to the current user, and two network calls that run on the io scheduler and deliver
 * results on the main thread. The version check raises User.DURING_CHECK_VERSION before its
 * request and lowers it in both outcomes, then posts VersionCheckListener and invokes the
 * callback. login takes the possibly null dialog from createLoginProgressDialog and cancels it on
 * either branch.
 */
package com.mivivik.library.Singletons.User

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import com.mivivik.library.AppLibMainActivity
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.R
import com.mivivik.library.Modules.Form.UpdateAppDialog
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.UserPropertyResponse
import com.mivivik.library.Utility.AppInfo
import com.mivivik.library.Utility.OpenStoreAction
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Events.VersionCheckListener
import com.mivivik.library.getStr
import com.mivivik.library.onUi
import com.mivivik.library.pushNotification.PushHelper
import com.mivivik.library.Singletons.User.loginResponse.DynamicReportFinishedEvent
import com.fendedex.fenix.domain.auth.Fenix
import com.inverce.mod.core.Log
import com.inverce.mod.events.Event
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
object LoginService {

    val LOGIN = "LOGIN"

    fun showUpdateNeededDialog() {
        UpdateAppDialog.showDialog(
            title = R.string.update_needed_title,
            description = R.string.update_needed_text,
            btnAction = { OpenStoreAction.openAppInMarket() })
    }

    /**
     * Shows an indeterminate, non-cancelable progress dialog only if the current context is an
     * AppLibMainActivity that reports itself resumed; in every other case it returns null, so
     * callers must accept null.
     */
    fun createLoginProgressDialog(): Dialog? {
        when (val activity = Tools.getContext()) {
            is AppLibMainActivity -> {
                if (activity.isXResumed()) {
                    return ProgressDialog.show(
                        Tools.getContext(),
                        null,
                        R.string.form_wait_login.getStr(),
                        true,
                        false
                    )
                }
            }
        }

        return null
    }

    /**
     * A non-empty response sets the business unit from items.getBu() before setAll, and the dialog
     * is cancelled from setAll's completion callback. An empty response cancels at once, shows an
     * error and clears the user.
     */
    fun login(items: UserPropertyResponse, email: String, dialog: Dialog?, autologin: Boolean = false) {
        if(items.isNotEmpty()){
            User.getInstance().prepareDefaultSettings(items.getBu())
            User.getInstance().businessUnit = items.getBu()
            Tools.getUser().setAll(items, email) {
                Tools.cancel(dialog)
            }
            // Runs only for autologin, right after setAll returns and without waiting for its
            // completion callback.
            if(autologin) PushHelper.onStart()
        } else {
            Tools.cancel(dialog)
            InfoDialog.showInfo(R.string.error_occurred.getStr())
            Tools.getUser().clearAll()
        }
    }

    @JvmStatic
    fun reportLogs() {
        // Sends the app info with the "ECT" unit. On success the properties are saved before
        // DynamicReportFinishedEvent is posted, so listeners can read the saved values. An error
        // is only logged, and the event is not posted.
        Rest.apiOnline()
                .checkLogin(AppInfoManager.prepareAppInfo(), "ECT")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            AppInfoManager.saveUserPropertyValues(response)
                            DynamicReportFinishedEvent.post().onFinishDynamicReport()

                        },
                        { e -> Log.e(LOGIN, "logs " + e) })
    }

    @JvmOverloads
    fun checkIfVersionIsValid(callback: (Boolean) -> Unit = {}) {
        User.DURING_CHECK_VERSION.setValue(true)
        Log.v("FORM_LOGIN", "checkIfVersionIsValid")

        Rest.getApiNoAuth()
            .checkIfVersionValid(AppInfo.appVersion())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { check ->
                    Log.v("FORM_LOGIN", "checkIfVersionIsValid ok " + check.success)
                    val isValid = check.success ?: true // a missing flag counts as a valid version
                    // The success path sets VERSION_CHECK_FINISHED_SUCCESSFULLY to true and the
                    // error path sets it to false, so this flag records how the check ended.
                    User.DURING_CHECK_VERSION.setValue(false)
                    User.VERSION_CHECK_FINISHED_SUCCESSFULLY.setValue(true)

                    Event.Bus.post(VersionCheckListener::class.java).onVersionCheckFinish(isValid)
                    callback(isValid)
                },
                {
                    // A failed request reports the version as valid (true) to both the listeners
                    // and the callback. Only VERSION_CHECK_FINISHED_SUCCESSFULLY shows that the
                    // check failed.
                    onUi {
                        Log.v("FORM_LOGIN", "checkIfVersionIsValid error ")
                        User.DURING_CHECK_VERSION.setValue(false)
                        User.VERSION_CHECK_FINISHED_SUCCESSFULLY.setValue(false)

                        Event.Bus.post(VersionCheckListener::class.java).onVersionCheckFinish(true)
                        callback(true)
                    }
                }
            )
    }

    @JvmStatic
    fun fenixLogout() {
        // Launched in GlobalScope on the main dispatcher, so this returns before logout completes
        // and the work is not tied to any lifecycle.
        GlobalScope.launch(Dispatchers.Main) { Fenix.getInstance().logout() }
    }
}
