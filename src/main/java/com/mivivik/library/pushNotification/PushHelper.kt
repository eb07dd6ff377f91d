/*
 * Drives push registration and event reporting, gated on whether the system currently allows
 * notifications for the app. onStart registers or logs in depending on the stored
 * IS_PUSH_REGISTER_SUCCESSFUL flag, and it runs again after a normal sync. A contractor change or
 * a logout swaps the contractor id instead. Token, click and seen events are forwarded only while
 * notifications are enabled; otherwise they are logged and dropped. A one-time dialog, remembered
 * through IS_ASK_FOR_PUSH_SHOWN, sends the user to system settings when their choice differs from
 * the current setting.
 */
package com.mivivik.library.pushNotification

import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.DataSources.DataSource.CONTRACTOR
import com.mivivik.library.R
import com.mivivik.library.Singletons.User.User.IS_ASK_FOR_PUSH_SHOWN
import com.mivivik.library.Singletons.User.User.IS_PUSH_REGISTER_SUCCESSFUL
import com.inverce.mod.core.IM.context
import com.inverce.mod.core.Log
import io.reactivex.rxkotlin.subscribeBy

object PushHelper {

    private const val PUSH_TAG = "Push"

    fun onStart() {
        Log.v(PUSH_TAG, "onStaty")
        // Registration runs only when notifications are enabled and no earlier registration
        // succeeded. Whether the success value equals "409" becomes the boolean passed to
        // loginAndSwitchSapId. Errors are ignored.
        if (getCurrentSystemConsent() && !IS_PUSH_REGISTER_SUCCESSFUL.get()) {
            registerObs()?.subscribeBy(
                onSuccess = {
                    Log.e(PUSH_TAG, "login success register")
                    loginAndSwitchSapId(it == "409")
                },
                onError = {
                }
            )
        } else {
            Log.e(PUSH_TAG, " IS_PUSH_REGISTER_SUCCESSFUL" + IS_PUSH_REGISTER_SUCCESSFUL.get())
            if (getCurrentSystemConsent())
                // The callback clears the flag and reruns onStart, so the second pass takes the
                // registration branch above. Without consent, resign is called instead.
                loginAndSwitchSapId(isSentUserDataChanged()) {
                    IS_PUSH_REGISTER_SUCCESSFUL.setValue(false)
                    onStart()
                } else resign()
            Log.e(PUSH_TAG, "login registered")
        }
    }

    fun onSyncFinished(isRefreshFromChangeContractor: Boolean) {
        if (!isRefreshFromChangeContractor) {
            onStart()
        } else if (getCurrentSystemConsent("switchSapId")) {
            // CONTRACTOR must be set here; the !! throws otherwise.
            switchSapId("", CONTRACTOR.get()!!)
        }
    }

    fun onUserLogout() {
        if (!getCurrentSystemConsent("switchSapId logout")) return
        // The arguments are in reverse order from onSyncFinished: the current contractor comes
        // first (empty if unset), then an empty string.
        switchSapId(CONTRACTOR.get() ?: "", "")
    }

    fun onFCMTokenChanged(token: String) {
        if (!getCurrentSystemConsent("changeToken")) return
        changeToken(token)
    }

    fun onPushClicked(messageId: String) {
        if (!getCurrentSystemConsent("linkClicked")) return
        linkClicked(messageId)
    }

    fun onPushSeen(messageId: String) {
        if (!getCurrentSystemConsent("pushSeen")) return
        pushSeen(messageId)
    }

    private fun getCurrentSystemConsent(): Boolean {
        return NotificationManagerCompat.from(context()).areNotificationsEnabled()
    }

    private fun getCurrentSystemConsent(errorMessage: String): Boolean {
        val currentSystemConsent = getCurrentSystemConsent()
        if (!currentSystemConsent) {
            Log.e(PUSH_TAG, "push consent false block $errorMessage")
        }
        return currentSystemConsent
    }

    fun showPermissionDialogIfNeeded() {
        if (IS_ASK_FOR_PUSH_SHOWN.get()) {
            Log.v(PUSH_TAG, "not showing permision dialog, already asked")
            return
        }

        // Both buttons mark the question as asked. Closing by back key or by touching outside is
        // turned off, so the dialog closes only through a choice.
        InfoDialog.create().setTitle(R.string.push_permission_title)
            .setMessage(R.string.push_permission_content)
            .setPositive(R.string.push_permission_allow, object : IAction() {
                override fun performAction(v: View?, wrapper: ActionWrapper?) {
                    allowPushAction(true)
                    IS_ASK_FOR_PUSH_SHOWN.setValue(true)
                }
            })
            .setNegative(R.string.push_permission_decline, object : IAction() {
                override fun performAction(v: View?, wrapper: ActionWrapper?) {
                    allowPushAction(false)
                    IS_ASK_FOR_PUSH_SHOWN.setValue(true)
                }
            }).setCancelableOnBackKey(false)
            .setCanceledOnTouchOutside(false)
            .setPustDialogBehaviour(true).setCheckIfIsLastDialog(true).setOnDismiss {  }
            .show()
    }

    fun allowPushAction(allow: Boolean) {
        // Example: allow true with notifications already enabled returns at once. Allow true while
        // they are disabled opens settings so the user can switch them on.
        if (allow == PushHelper.getCurrentSystemConsent()) return
        NotificationsSettingsManager().openNotificationsSettings()
    }
}
