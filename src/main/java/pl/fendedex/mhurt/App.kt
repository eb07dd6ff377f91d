/*
 * Sets up the application process: on creation it clears the old messaging token once per install
 * and prepares notification channels, logging, crash reporting and analytics. It then configures
 * the Fenix login flow and session recording, adds debug actions and starts Koin with the activity
 * module. The Fenix callbacks move the stored login, password and remember-me values in and out of
 * preferences, and turn shown error views into reported exceptions. The overrides of the library
 * application connect push topics, token lookup and contractor changes to Firebase Messaging and
 * Pushwoosh. The companion keeps the instance assigned in onCreate and two update flags stored in
 * preferences.
 */
package pl.fendedex.mhurt

import android.content.Intent

import com.mivivik.library.Actions.ActionLogOut
import com.mivivik.library.AppConfig
import com.mivivik.library.AppLibApplication
import com.mivivik.library.Custom.dialogs.FireBaseInstanceDialog
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.sources.Base64Preference
import com.mivivik.library.DataSources.sources.Preference
import com.mivivik.library.Debug.DebugMenu
import com.mivivik.library.FenixEctConfig
import com.mivivik.library.Utility.SharedUtils
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.order_deadline_reminder.NotifUtil
import com.mivivik.library.getValue
import com.mivivik.library.setValue
import com.fendedex.fenix.FenixConfig
import com.fendedex.fenix.FenixErrorUpsDescription
import com.fendedex.fenix.FenixRememberMode
import com.fendedex.fenix.FenixUiConfig
import com.fendedex.fenix.data.model.FenixErrorContext
import com.fendedex.fenix.domain.auth.Fenix
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.inverce.mod.core.Log
import com.inverce.mod.core.configuration.shared.SharedBoolValue
import com.inverce.mod.core.configuration.shared.SharedStringValue
import com.inverce.mod.core.interfaces.LogListener
import com.smartlook.sdk.smartlook.Smartlook

import io.reactivex.Single

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import pl.fendedex.mhurt.analitics.AnalyticsReporterImplementation
import pl.fendedex.mhurt.di.activityModule
import pl.fendedex.mhurt.domain.debug.DebugToolsActions
import pl.fendedex.mhurt.domain.firebase.FirebaseUtils
import pl.fendedex.mhurt.domain.pushwoosh.PushwooshUtils
import pl.fendedex.mhurt.presentation.activity.login.FenixViewException
import pl.fendedex.mhurt.presentation.activity.login.LoginActivity

class App : AppLibApplication(), LogListener {
    override fun onCreate() {
        // The base setup runs first, and instance is assigned only after it returns, so get()
        // yields null until then.
        super<AppLibApplication>.onCreate()
        instance = this

        deleteOldFirebaseTokenOncePerInstallation()

        NotifUtil.setupNotificationChannels(this)
        Log.setDebugMode(false)
        Log.setLogLevel(Int.MAX_VALUE)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(CRASHLYTICS_ENABLED)

        setReporter(AnalyticsReporterImplementation(this))

        configureFenix()
        configureSmartLook()
        DebugMenu.extraActions.add(DebugToolsActions)

        // Koin starts last, after every SDK above has been configured.
        startKoin {
            androidContext(this@App)
            modules(activityModule())
        }
    }

    private fun configureSmartLook() {
        Smartlook.setupAndStartRecording(SMARTLOOK_API_KEY)
    }

    private fun deleteOldFirebaseTokenOncePerInstallation() {
        val preferences = SharedUtils.getPreferences()
        // The flag defaults to true when absent, so the first launch after install, or after app
        // data is cleared, deletes the token. The flag is written false before the delete call, so
        // later launches skip this step.
        val isFirstInstallation =
            preferences.getBoolean("KEY_FIRST_INSTALLATION", true)
        if (isFirstInstallation) {
            preferences.edit().putBoolean("KEY_FIRST_INSTALLATION", false).apply()
            Log.e("App", "Reset token on first installation")
            FirebaseMessaging.getInstance().deleteToken()
        }
    }

    private fun configureFenix() {
        val config = FenixConfig(
            baseUrl = FenixEctConfig.config.baseUrl,
            clientId = FenixEctConfig.config.clientId,
            appVersionName = Tools.appVersion(),
            rememberMode = FenixRememberMode.AUTO_LOGIN,
            errorUpsDescription = FenixErrorUpsDescription.SHOW_ONLY_UUID,
            endpoints = FenixEctConfig.config.endpoints,
        )

        val uiConfig = FenixUiConfig(
            logo = FenixEctConfig.config.appLogo
        )

        Fenix.configure(
            config = config,
            uiConfig = uiConfig,
            onLoginReady = { fldi ->
                fldi.login = Base64Preference("app.lib.login", "ek", "").get()
                fldi.password = Base64Preference("app.lib.password", "ek", "").get()
                fldi.rememberMe = Preference(Boolean::class.javaObjectType, "app.lib.stay_logged", "ek", false, false).get()
            },
            onLoginComplete = {
                Base64Preference("app.lib.login", "ek", "").setValue("")
                Base64Preference("app.lib.password", "ek", "").setValue("")
                Preference(Boolean::class.javaObjectType, "app.lib.stay_logged", "ek", false, false).setValue(false)
            },
            onForgotPassword = { bundle ->
                ActionLogOut().invoke(null)
                val activity = Tools.getActivity()
                activity.finish()
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra("changePassFromTargetApp", true)
                activity.startActivity(intent)
            },
            onViewError = { fenixErrorViewShown(it) },
            isDebug = false
        )
    }

    /**
     * Tags the reporter with the error's uuid and user_id keys; a missing key becomes the text
     * "null" through toString. The Fenix report is serialized to JSON and wrapped together with
     * the original exception, or with a new IllegalStateException when there is none, so each
     * shown error view reports one exception.
     */
    private fun fenixErrorViewShown(fenixErrorContext: FenixErrorContext) {
        val reporter = Tools.getReporter()
        reporter.setFenixCustomKeys(
            fenixErrorContext.keys["uuid"].toString(),
            fenixErrorContext.keys["user_id"].toString()
        )
        val apiError = Gson().toJson(fenixErrorContext.report)
        val throwable = fenixErrorContext.exception ?: IllegalStateException()
        val fenixViewException = FenixViewException(apiError, throwable)
        reporter.reportException(fenixViewException)
    }
    
    override fun showFirebaseDialog() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            // When token retrieval fails, the dialog is shown with an empty string instead of a
            // token.
            FireBaseInstanceDialog.newInstance(if (it.isSuccessful) it.result else "").show()
        }
    }

    /**
     * Keeps at most one of the two topics subscribed. ECM or ECT subscribes to that topic and
     * unsubscribes from the other, null unsubscribes from both, and any other value leaves
     * subscriptions unchanged. Pushwoosh tags are updated for every value, including null.
     */
    override fun setPushBusinessTopic(topic: String?) {
        when (topic) {
            null -> {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("ECM")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("ECT")
            }
            "ECM" -> {
                FirebaseMessaging.getInstance().subscribeToTopic("ECM")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("ECT")
            }
            "ECT" -> {
                FirebaseMessaging.getInstance().subscribeToTopic("ECT")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("ECM")
            }
        }
        PushwooshUtils.updateTagsForBusinessUnit(topic)
    }

    override fun fetchFirebaseToken(): Single<String> =
        FirebaseUtils().retrieveFirebaseToken()

    override fun onPreferenceChange(preference: Preference<*>) {
        super.onPreferenceChange(preference)

        // Identity comparison: only the exact DataSource.CONTRACTOR object triggers the contractor
        // tag update, and every other preference gets only the base handling.
        if (preference === DataSource.CONTRACTOR) {
            PushwooshUtils.updateTagsForCurrentContractor()
        }
    }

    /**
     * Both LogListener handlers return false for every message and exception.
     */
    override fun handleExc(level: Int, tag: String?, msg: String?, e: Throwable?): Boolean {
        return false;
    }

    override fun handleMsg(level: Int, tag: String?, msg: String?): Boolean {
        return false;
    }

    companion object {
        val CRASHLYTICS_ENABLED = AppConfig.ALLOW_REPORTING
        val CRASHLYTICS_LOGGING = CRASHLYTICS_ENABLED
        const val SMARTLOOK_API_KEY = "YOUR_SMARTLOOK_API_KEY"

        /**
         * Assigned in onCreate; get() returns null before then.
         */
        private var instance: App? = null

        /**
         * Both values are backed by shared preferences and survive restarts; their defaults are
         * false and an empty version string.
         */
        var isApplicationUpdateAvailable by SharedBoolValue("app.update.status", false)

        var isApplicationUpdateCheckedVersion by SharedStringValue("app.update.checked_version", "")

        fun get(): App? = instance
    }
}
