/*
 * Hosts the main screen. On creation it registers for push notifications, refreshes contractor
 * tags and sets up logging, and it keeps the live instance in last. Deep links come from the
 * intent, the static deeplink field or a request left by LoginActivity. onResume handles them and
 * clears each source so each is handled once. A tap outside a focused text field on the change
 * password page hides the keyboard.
 */
package pl.fendedex.mhurt.presentation.activity.main

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import com.mivivik.library.AppLibMainActivity
import com.mivivik.library.Pages.ChangePassword.ChangePasswordPage
import com.mivivik.library.Utility.Tools
import com.google.android.material.textfield.TextInputEditText
import com.inverce.mod.core.Log
import com.inverce.mod.core.interfaces.LogListener
import com.pushwoosh.Pushwoosh
import kotlin.reflect.KClass
import pl.fendedex.mhurt.ActivityUtils
import pl.fendedex.mhurt.App
import pl.fendedex.mhurt.R
import pl.fendedex.mhurt.domain.pushwoosh.PushwooshUtils
import pl.fendedex.mhurt.presentation.activity.login.LoginActivity

class MainActivity : AppLibMainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        last = this

        Pushwoosh.getInstance().registerForPushNotifications();
        PushwooshUtils.updateTagsForCurrentContractor()

        // With crash reporting off, the Android ID is logged locally. With it on, log output goes
        // to the App listener only when CRASHLYTICS_LOGGING is also set.
        if (!App.CRASHLYTICS_ENABLED) {
            Log.i("AndroidId", Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
        } else if (App.CRASHLYTICS_LOGGING) {
            Log.setListener(App.get() as LogListener)
        }

        Log.e("Current app package is: " + packageName )
    }

    override fun onResume() {
        super.onResume()

        // A link already held in the static field takes precedence over parsing the intent.
        if (deeplink == null) {
            deeplink = ActivityUtils.deeplink(intent)
        }

        deeplink?.apply {
            handleIntent(intent, deeplink)
            // Cleared after handling so the same link is not processed again on the next resume.
            deeplink = null
        }

        // A pending request from LoginActivity is moved into deepLinkRequest and cleared at its
        // source, so it is consumed once.
        if (LoginActivity.deepLinkRequest != null) {
            deepLinkRequest = LoginActivity.deepLinkRequest
            LoginActivity.deepLinkRequest = null
        }

        // The fragment in R.id.layout_root is looked up through the app library's current
        // activity, not through this instance's own fragment manager.
        tryInvokeDeepLink(Tools.getAppLibActivity().supportFragmentManager.findFragmentById(R.id.layout_root))
        if (ActivityManager.isUserAMonkey()) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    override fun onNewIntent(intent: Intent) {
        // setIntent makes later reads of intent, including getActivityArgument in fragments, see
        // this intent instead of the one that started the activity.
        setIntent(intent)
        val deeplink = ActivityUtils.deeplink(intent)

        handleIntent(intent, deeplink)
        super.onNewIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        last = null
    }

    companion object {
        const val STOP_AUTO_LOGIN = "stopAutoLogin"
        public var last: MainActivity? = null

        public var deeplink: Uri? = null

        fun start(activity: Activity, deeplink: Uri?) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.data = deeplink
            activity.startActivity(intent)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action === MotionEvent.ACTION_DOWN) {
            // custom keyboard closing for the change password fragment
            val stack: List<Fragment> = supportFragmentManager.fragments
            val currentFragment = stack.lastOrNull()
            val currentChild = currentFragment?.childFragmentManager?.fragments?.lastOrNull()

            // Only ACTION_DOWN events reach this point. The check goes on only when the top
            // fragment has child fragments and is a ChangePasswordPage, and the event is always
            // passed to normal dispatch afterwards.
            if (!currentFragment?.childFragmentManager?.fragments.isNullOrEmpty()) {
                currentFragment?.apply {
                    currentChild?.apply {
                        if (currentFragment is ChangePasswordPage) {
                            val w: View? = currentFocus
                            if (w is TextInputEditText || w is AppCompatEditText) {
                                val outRect = Rect()
                                w.getGlobalVisibleRect(outRect)
                                // Raw coordinates are screen-based, like the global visible rect.
                                // So a tap anywhere outside the focused field clears its focus and
                                // closes the keyboard.
                                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                                    w.clearFocus()
                                    val imm: InputMethodManager =
                                        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                                    imm.hideSoftInputFromWindow(w.windowToken, 0)
                                }
                            }
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun getBackStackName(clazz: KClass<out Fragment>): String {
        return clazz.toString()
    }
}
