/*
 * Supplies the push token as a single-value RxJava stream. It prefers the value cached in
 * User.FCM_TOKEN and otherwise waits on Firebase Messaging.
 */
package pl.fendedex.mhurt.domain.firebase

import com.mivivik.library.Singletons.User.User
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.inverce.mod.core.Log
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class FirebaseUtils{
    fun retrieveFirebaseToken(): Single<String> {
		return if (User.FCM_TOKEN.get() != null && !User.FCM_TOKEN.get().isNullOrEmpty()) {
            Log.v("fcm", "firebaseTokenFromShared")
            Single.just(User.FCM_TOKEN.get())
        } else {
            // Blocks the subscribing thread for up to ten seconds. A timeout or failure emits an
            // empty string rather than an error.
            Single.fromCallable {
                Tasks.await(FirebaseMessaging.getInstance().token, FIREBASE_TOKEN_AWAIT_TIME_S, TimeUnit.SECONDS)
            }.onErrorReturn { "" }
        }
    }

    companion object {
        private const val FIREBASE_TOKEN_AWAIT_TIME_S: Long = 10
    }
}
