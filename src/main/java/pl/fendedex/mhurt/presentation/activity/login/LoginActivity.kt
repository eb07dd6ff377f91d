/*
 * Runs the login screen: it hosts LoginPage, registers itself with the Fenix singleton as result
 * listener and post-login hook, and sends the user on to sync or the main screen. Fenix calls
 * afterLogin, which runs doAfterLogin's server checks in order and records the reason for any
 * failure in the activity's flags and data. onFenixResult then reads those flags to pick an error
 * dialog, or uses data to finish logging in. A deep link can come from the launch intent, from
 * onNewIntent or from App Linking, and the latest one is passed to navigation. Because onStart
 * installs the Fenix callbacks, they always point at the activity that was started most recently.
 */
package pl.fendedex.mhurt.presentation.activity.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.add
import androidx.fragment.app.commit
import com.mivivik.library.Actions.ActionLogOut
import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.UserPropertyResponse
import com.mivivik.library.Singletons.User.LoginService
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.AppInfo
import com.mivivik.library.Utility.OpenStoreAction
import com.mivivik.library.Utility.SyncUtils
import com.mivivik.library.context
import com.mivivik.library.di.ActivityNavHelper
import com.mivivik.library.iAction
import com.mivivik.library.pushNotification.PushHelper
import com.mivivik.library.suspendInfoDialog
import com.fendedex.fenix.data.model.login.FenixAction
import com.fendedex.fenix.domain.auth.Fenix
import com.fendedex.fenix.domain.auth.FenixAuthState
import com.fendedex.fenix.domain.user.LoggedCredentials
import com.fendedex.fenix.presentation.FenixIOnBackPressed
import com.google.android.material.textfield.TextInputEditText
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.agconnect.applinking.AGConnectAppLinking
import com.inverce.mod.core.Log
import com.pushwoosh.firebase.PushwooshFcmHelper
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import pl.fendedex.mhurt.ActivityUtils
import pl.fendedex.mhurt.App
import pl.fendedex.mhurt.R
import pl.fendedex.mhurt.presentation.activity.main.MainActivity
import pl.fendedex.mhurt.presentation.page.login.LoginPage

/**
 * Fenix.Listener delivers onFenixResult, and KoinComponent lets get() resolve dependencies from
 * Koin.
 */
class LoginActivity : AppCompatActivity(), Fenix.Listener, KoinComponent {
    private val navHelper: ActivityNavHelper = get()
    /**
     * Set when the contractors request fails or returns a code other than 200, and cleared once
     * its dialog has been shown.
     */
    private var displayServerErrorDialog = false
    /**
     * The property response from checkLoginSuspend. onFenixResult passes it to loggedWithFenix, or
     * an empty UserPropertyResponse when it is null.
     */
    var data: UserPropertyResponse? = null
    /**
     * True only after the user accepts the update dialog. This makes doAfterLogin fail and makes
     * onFenixResult open the store.
     */
    private var cancelLoginOpenMarket = false
    private var deeplink: Uri? = null
    /**
     * Turns false only when the version check explicitly answers success == false. A failed
     * request leaves it true.
     */
    var targetAppVersionValid = true
    var passWasChangedFromTargetApp = false
    var stopAutoLogin = false
    /**
     * This flag and getContractorsOk are reset to true by onFenixResult once their dialog has been
     * shown.
     */
    private var checkLoginOk: Boolean = true
    private var getContractorsOk: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        this.deeplink = ActivityUtils.deeplink(this.intent)
        Log.w("Link", "intent link")
        // Comparing with == true turns a null intent or a missing extra into false.
        passWasChangedFromTargetApp = intent?.getBooleanExtra(PASS_WAS_CHANGED_FROM_TARGET_APP, false) == true
        stopAutoLogin = intent?.getBooleanExtra("stopAutoLogin", false) == true

        ActivityUtils.handleDynamicLink(this.intent, this)
        // When a deep link arrives while a user is already logged in and a MainActivity instance
        // exists, the link is handed to MainActivity and this screen closes without ever showing
        // the login page.
        if (this.deeplink != null && User.getInstance().isLoggedIn && MainActivity.last != null) {
            MainActivity.deeplink = this.deeplink
            finish()
        } else {
            loadLoginPage(savedInstanceState)
            retrieveCurrentFirebaseToken()
        }
    }

    private fun retrieveCurrentFirebaseToken() {
        // The token arrives asynchronously. On failure it is only logged, and User.FCM_TOKEN keeps
        // its previous value.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCM", "getInstanceId failed", task.exception)
                return@addOnCompleteListener
            }

            // A non-null token is sent to Pushwoosh and stored in User.FCM_TOKEN.
            if (task.result != null) {
                PushwooshFcmHelper.onTokenRefresh(task.result)
                User.FCM_TOKEN.setValue(task.result)
                Log.d("FCM", "Refreshed token: " + task.result)
            } else {
                Log.w("FCM", "Refreshed token null error")
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This replaces the stored link, so the next navigation in onFenixResult uses the newest
        // intent.
        this.deeplink = ActivityUtils.deeplink(intent)
        intent?.let {
            ActivityUtils.handleDynamicLink(it, this)
        }
    }

    private fun loadLoginPage(savedInstanceState: Bundle?) {
        // The page is added only on first creation. After recreation the fragment manager restores
        // it, and adding it again would stack a second LoginPage.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<LoginPage>(R.id.fragment_container_view)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        PushHelper.showPermissionDialogIfNeeded()
    }

    private suspend fun checkAppHasUpdate(): Boolean {
        // This cached shortcut applies only when an earlier check found an update and tagged it
        // with the same version string. A cached false still triggers a fresh query.
        if (App.isApplicationUpdateAvailable == true && App.isApplicationUpdateCheckedVersion == "2.19") {
            return true
        }
        // Bridges the Play Core task into the coroutine. The isActive checks stop it from resuming
        // after the coroutine has been cancelled or already resumed.
        return suspendCancellableCoroutine { conn ->
            try {
                val info = AppUpdateManagerFactory.create(context).appUpdateInfo
                info.addOnSuccessListener {
                    if (conn.isActive) {
                        // Both conditions must hold: an update is available and an immediate
                        // update is allowed.
                        val isUpdateAvailable =
                            it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                                    && it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                        App.isApplicationUpdateAvailable = isUpdateAvailable
                        App.isApplicationUpdateCheckedVersion = "2.19"
                        conn.resume(isUpdateAvailable, null)
                    }
                }
                info.addOnFailureListener {
                    if (conn.isActive) {
                        conn.resumeWithException(it)
                    }
                }
            } catch (t: Throwable) {
                if (conn.isActive) {
                    conn.resumeWithException(t)
                }
            }
        }
    }

    /**
     * Resolves true only when a successful lookup returns linkData that carries a deep link.
     * Failures throw, and the caller maps them to false.
     */
    private suspend fun isLaunchedFromAppLinking(): Boolean {
        return suspendCancellableCoroutine { conn ->
            try {
                Log.w("Link", "Start")
                // A non-null link overwrites this.deeplink so that later navigation carries it. A
                // null link keeps whatever the intent supplied.
                AGConnectAppLinking.getInstance().getAppLinking(this).addOnSuccessListener { linkData ->
                    if (linkData.deepLink != null) {
                        this.deeplink = linkData.deepLink
                    }
                    val deepLink = linkData.deepLink
                    val clickTimestamp = linkData.clickTimestamp
                    val installSource = linkData.installSource
                    Log.w("Link", "$deepLink  $clickTimestamp $installSource")
                    if (conn.isActive) {
                        conn.resume(deepLink != null, null)
                    }
                }.addOnFailureListener {
                    Log.w("Link", it.message.toString())
                    if (conn.isActive) {
                        conn.resumeWithException(it)
                    }
                }
            } catch (t: Throwable) {
                Log.w("Link", t.message.toString())
                if (conn.isActive) {
                    conn.resumeWithException(t)
                }
            }
        }
    }

    /**
     * The callbacks are reinstalled on every start, which replaces any listener that an earlier
     * instance set on the singleton.
     */
    override fun onStart() {
        super.onStart()
        Fenix.getInstance().apply {
            this.listener = this@LoginActivity
            this.afterLogin = ::afterLogin
            // Session expiry logs the user out, and any exception from the logout action is logged
            // instead of propagated.
            this.sessionExpired = {
                try {
                    ActionLogOut().invoke(null)
                } catch (t: Exception) {
                    Log.e("LoginActivity", "sessionExpired error$t")
                }
            }
            // Callback registration is the only action that is refused. Login and password
            // reminders are allowed.
            actionAllowed = {
                when (it) {
                    FenixAction.CallbackRegister -> false
                    FenixAction.Login -> true
                    FenixAction.RemindPassword -> true
                }
            }
        }
    }

    /**
     * Only online Authorized states go through the server checks. Other states and offline logins
     * pass through unchanged. A failed check becomes FenixAuthState.Exception, which onFenixResult
     * handles in its else branch.
     */
    suspend fun afterLogin(authState: FenixAuthState): FenixAuthState {
        if (authState !is FenixAuthState.Authorized) {
            return authState
        }
        if (authState.offline) {
            return authState
        }

        return if (doAfterLogin(authState)) {
            authState
        } else {
            FenixAuthState.Exception
        }
    }

    /**
     * The steps run in a fixed order: version check, optional update prompt, saving credentials,
     * fetching properties, fetching contractors. Each step returns false at its first failure and
     * leaves one flag behind to explain it.
     */
    private suspend fun doAfterLogin(authState: FenixAuthState.Authorized): Boolean {
        // A network error yields null and does not block login. Only an explicit success == false
        // stops it.
        val versionResponse = kotlin.runCatching {
            Rest.getApiNoAuth().checkIfVersionValidSuspend(AppInfo.appVersion())
        }.getOrNull()
        if (versionResponse?.success == false) {
            targetAppVersionValid = false
            return false
        }

        // If either lookup fails, it counts as false, so the update prompt is skipped.
        val hasAppUpdates = kotlin.runCatching { checkAppHasUpdate() }.getOrDefault(false)
        val openedViaGmLink = kotlin.runCatching { isLaunchedFromAppLinking() }.getOrDefault(false)

        // The prompt appears only when an update exists and the app was opened through App
        // Linking. The flag is reset first and read after suspendInfoDialog returns, so choosing
        // Yes aborts the login.
        if(hasAppUpdates && openedViaGmLink) {
            cancelLoginOpenMarket = false
            suspendInfoDialog {
                this.setMessage(R.string.app_update_available)
                this.setPositive(R.string.yesC, iAction {
                    cancelLoginOpenMarket = true
                })
                this.setNegative(R.string.noC, iAction {
                    cancelLoginOpenMarket = false
                })

                // The dialog cannot be dismissed with the back key or an outside tap, so only the
                // two buttons decide.
                this.setCancelableOnBackKey(false)
                this.setCanceledOnTouchOutside(false)
            }

            if (cancelLoginOpenMarket) {
                return false
            }
        }
        // Missing login, token or refresh token values are saved as empty strings, and the current
        // remember setting is kept.
        authState.user.let {
            Fenix.getInstance().credentials.save(
                LoggedCredentials(
                    it?.login ?: "",
                    it?.token ?: "",
                    it?.response?.tokenResponse?.refreshToken ?: ""
                ),
                Fenix.getInstance().credentials.remember
            )
        }

        // An empty property list is turned into an exception, so data becomes null in that case as
        // well.
        data = kotlin.runCatching {
            val res = Rest.fenixApiOnline().checkLoginSuspend("ECT", emptyList())
            if (res.isEmpty())
                throw Exception("empty propeties")
            res
        }.getOrNull()

        // Both a missing response and an empty business unit count as a bad login answer.
        if(data == null || data?.getBu()=="") {
            checkLoginOk = false
            return false
        }

        User.getInstance().businessUnit = data?.getBu()

        // Three outcomes are possible. A 200 with a non-empty body stores the contractors. A 200
        // with a null or empty body sets getContractorsOk to false. Any other code, or a failed
        // request returning null, sets displayServerErrorDialog.
        val contractors = kotlin.runCatching { Rest.fenixApiOnline().getContractorsSuspend(User.getInstance().businessUnit) }.getOrNull()
        if (contractors?.code() == 200) {
            val response = contractors.body()
            if(response !== null && response.isNotEmpty()) {
                User.getInstance().setContractors(response, authState.user?.login ?: "")
            } else {
                getContractorsOk = false
                return false
            }
        } else {
            displayServerErrorDialog = true
            return false
        }

        return true
    }

    override fun onFenixResult(authState: FenixAuthState?) {
        when (authState) {
            is FenixAuthState.Authorized -> {
                // An online login always calls loggedWithFenix. An offline login calls it only
                // when tryOfflineLogin fails.
                if(!authState.offline || !User.getInstance().tryOfflineLogin(authState.user?.login)) {
                    User.getInstance().loggedWithFenix(authState, data ?: UserPropertyResponse())
                }

                // Both destinations receive the current deep link. Sync takes priority whenever
                // SyncUtils reports that it is required.
                if (SyncUtils.requiresSync()) {
                    navHelper.startSyncActivity(deeplink, false, false)
                } else {
                    navHelper.startMainActivity(deeplink)
                }
            }

            is FenixAuthState.ShowIncomingRequirePassChange,
            is FenixAuthState.UnAuthorized, is FenixAuthState.Error,
            is FenixAuthState.AccountBlockedFromApi,
            is FenixAuthState.ApplicationAccessLost,
            -> {
                // no error dialog for these states
                return
            }
            else -> {
                // The branches are checked in priority order, and only the first matching reason
                // is shown. The three check flags are reset when consumed, so a later attempt
                // starts clean. With no flag set, the generic server message is shown.
                if (!targetAppVersionValid) {
                    LoginService.showUpdateNeededDialog()
                } else if (cancelLoginOpenMarket) {
                    OpenStoreAction.openAppInMarket()
                }
                else if (!checkLoginOk) {
                    checkLoginOk = true
                    displayErrorDialog(R.string.form_server_answer_incorrect)
                } else if (!getContractorsOk) {
                    getContractorsOk = true
                    displayErrorDialog(R.string.sync_contractor_error)
                } else if (displayServerErrorDialog) {
                    displayServerErrorDialog = false
                    displayErrorDialog(R.string.form_server_answer_incorrect)
                }
                else {
                    displayErrorDialog(R.string.form_server_answer_incorrect)
                }
            }
        }
    }

    /**
     * Confirming the dialog closes this screen and reopens the login with stopAutoLogin set to
     * true.
     */
    private fun displayErrorDialog(messageId: Int) {
        InfoDialog.show(messageId, object: IAction() {
            override fun performAction(v: View, wrapper: ActionWrapper) {
                finish()
                val intent = Intent(context, LoginActivity::class.java)
                intent.putExtra("stopAutoLogin",true)
                startActivity(intent)
            }
        })
    }

    override fun onBackPressed() {
        var goesToBottom: FenixIOnBackPressed? = null
        try {
            // This looks three fragment levels deep at the last fragment of each level. If any
            // level is empty, last() throws, the exception is swallowed and the default back
            // handling runs.
            goesToBottom = supportFragmentManager.fragments.last().childFragmentManager.fragments.last().childFragmentManager.fragments.last() as? FenixIOnBackPressed
        } catch (e: Exception) {
        }
        // The inner fragment can consume the press by returning true.
        if (goesToBottom?.onBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        try {
            // Runs only while a LoginPage exists with a child fragment two levels deep. Otherwise
            // the touch passes through untouched.
            supportFragmentManager.fragments.firstOrNull { it is LoginPage }?.let {
                it.childFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.firstOrNull()?.let {
                    if (ev.action == MotionEvent.ACTION_DOWN) {
                        val v = currentFocus
                        if (v is TextInputEditText || v is AppCompatEditText) {
                            val outRect = Rect()
                            v.getGlobalVisibleRect(outRect)
                            // A tap outside the focused text field's on-screen bounds clears its
                            // focus and hides the keyboard. Taps inside the field keep both.
                            if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                                v.clearFocus()
                                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                                    v.windowToken,
                                    0
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
        // The event is always passed on, so the tap still reaches its target after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        /**
         * Both flags travel as intent extras and are read back in onCreate under the same keys.
         */
        fun start(activity: Activity, changePasswordFromTargetApp: Boolean, stopAutoLogin: Boolean) {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra(PASS_WAS_CHANGED_FROM_TARGET_APP, changePasswordFromTargetApp)
            intent.putExtra("stopAutoLogin", stopAutoLogin)
            activity.startActivity(intent)
        }

        const val PASS_WAS_CHANGED_FROM_TARGET_APP = "changePassFromTargetApp"
        var deepLinkRequest: IAction? = null
        const val DEEP_LINK = "deep_link"
    }

}
