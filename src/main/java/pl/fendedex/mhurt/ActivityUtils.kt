/*
 * Reads an incoming Intent for navigation data: a Firebase dynamic link whose link query parameter
 * becomes a pending login navigation request, push notification extras handed to PushHelper, and a
 * deep link taken from the intent data or a deep_link extra. deeplink is the entry point for the
 * last two and runs both push handlers as side effects.
 */
package pl.fendedex.mhurt

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Utility.Tools
import com.mivivik.library.pushNotification.PushHelper
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.inverce.mod.core.Log
import pl.fendedex.mhurt.presentation.activity.login.LoginActivity

object ActivityUtils {

    /**
     * The result arrives later through listeners tied to the activity, so
     * LoginActivity.deepLinkRequest is set after this returns, not during it.
     */
    fun handleDynamicLink(intent: Intent, activity: Activity) {

        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(activity) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                    // Get deep link from result (may be null if no link is found)
                    var deepLink: Uri? = null
                    if (pendingDynamicLinkData != null) {
                        deepLink = pendingDynamicLinkData.link
                    }
                    if (deepLink != null) {
                        Log.w("DynamicLink", "link: $deepLink")
                        // Each query parameter name maps to its first value; only the one named
                        // link is used, e.g. ?link=abc&x=1 parses abc.
                        val tokens = mutableMapOf<String, String>()
                        deepLink.queryParameterNames?.forEach {
                            deepLink.getQueryParameter(it)?.let { value -> tokens.put(it, value) }
                        }
                        if (tokens.containsKey("link"))
                            tokens["link"]?.toString()?.let {
                                Log.w("DynamicLink", "deeplink: $it")
                                LoginActivity.deepLinkRequest = NavigationRequest.parseDeepLink(it)
                            }
                    } else {
                        Log.w("DynamicLink", "link: null")
                    }

                }
                .addOnFailureListener(activity) { e -> Log.w("DynamicLink", "getDynamicLink:onFailure", e) }
    }

    fun handleForegroundNotification(intent: Intent) {
        // A foreground key that is not a String is ignored without any log.
        if (intent.extras != null && intent.extras!!.get("push_foreground_key") != null)
            (intent.extras!!.get("push_foreground_key") as? String)?.let { PushHelper.onPushClicked(it) }
    }

    fun handleBackgroundNotification(intent: Intent) {
        if (intent.extras != null && intent.extras!!.get("id") != null) {
            val messageId: String? = intent.extras!!.get("id") as? String
            Log.v("Push", "extras " + intent.extras)
            intent.extras?.keySet()?.forEach { key -> Log.v("FCM", "Key: $key Value: " + intent.extras?.get(key).toString()) }
            Log.v("Intent with push message id")
            // The message is marked clicked before seen; a non-String id is logged but reported to
            // neither.
            messageId?.let {
                PushHelper.onPushClicked(it)
                PushHelper.onPushSeen(it)
            }

        } else {
            Log.v("Intent with push no message id")
        }
    }

    fun deeplink(intent: Intent?): Uri? {
        intent?.let { intent ->
            var uri: Uri? = null
            try {
                uri = intent.data

                // Reporting and both push handlers run even when intent.data is set, and a throw
                // in any of them makes the whole call return null, dropping that data.
                Tools.getReporter().reportPushClick(intent)

                handleBackgroundNotification(intent)
                handleForegroundNotification(intent)

                // The extra is consulted only when intent.data is null, so the intent data takes
                // precedence.
                if (uri == null && intent.extras != null && intent.extras!!.get("deep_link") != null) {
                    uri = Uri.parse((intent.extras!!.get("deep_link") as? String))
                    Log.v("gcm", "deep_link $uri")
                }

            } catch (e: Exception) {
                Log.exs(e)
                return null
            }
            return uri
        }
        return null
    }
}
