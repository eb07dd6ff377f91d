/*
 * Provides a debug menu action that asks Firebase Messaging for the device token without blocking.
 * When the task completes, the token appears in a dialog whose Share button sends it along with
 * the user nick and the device maker and model.
 */
package pl.fendedex.mhurt.domain.debug

import android.os.Build
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Debug.androidShareText
import com.mivivik.library.Debug.core.BottomAction
import com.mivivik.library.IAction
import com.mivivik.library.Singletons.User.User
import com.google.firebase.messaging.FirebaseMessaging

object ShowFirebaseToken: () -> BottomAction {
    override fun invoke() = BottomAction("Show firebase token") {
        val instance = FirebaseMessaging.getInstance()
        instance.token.addOnCompleteListener { task ->
            val token = (if (task.isSuccessful) task.result else null) ?: "Failed to initialize token"
            InfoDialog.create().apply {
                setTitle("Firebase token")
                setMessage(token)
                setPositive("Share", IAction { _, _ ->
                    androidShareText("Firebase Token for ${User.getInstance().userNick} 2.19 ${Build.MANUFACTURER} ${Build.MODEL} \n$token")
                })
                setNegative("Close", null)
                show()
            }
        }
    }
}
