/*
 * Manages this app's registration with a push notification backend and the authenticated calls
 * that follow it. registerObs gets a server code, an advertising id and a Firebase token, then
 * registers the device with a locally generated password. The login functions exchange the
 * Firebase token and that password for a JWT, which is stored in JWT_TOKEN with a "Bearer "
 * prefix. Every later call checks that stored header first and only logs if it is too short, so
 * login must succeed before them. Seen and click reports that fail are cached and replayed by
 * sendCacheIfNeeded after a successful SAP id switch.
 */
package com.mivivik.library.pushNotification

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.sources.Base64Preference
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.AppInfo
import com.mivivik.library.Utility.Tools
import com.inverce.mod.core.Log
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

private const val PUSH_TAG = "Push"
/**
 * Holds the whole header value, prefix included, because every writer in this file stores "Bearer
 * " plus the JWT and every reader passes it unchanged to the API.
 */
val JWT_TOKEN = Base64Preference("push Jwt2", "ek", "Bearer ")

/**
 * Returns a cold Single, so nothing is requested until a caller subscribes. The three sources are
 * zipped, so one failing fails the whole registration. A null code becomes an empty string, which
 * the check below rejects.
 */
fun registerObs() =
        Rest.apiOnline().pushGetCodeRegister().map { it.code ?: "" }
                .zipWith(Single.fromCallable { AppInfo.advertisingId() })
                .zipWith(Tools.getApp().fetchFirebaseToken())
                .subscribeOn(Schedulers.io())
                .flatMap {
                    val (code, deviceId) = it.first
                    val firebaseToken = it.second
                    Log.v("fcm", "firebaseToken push register $firebaseToken")
                    if (code.isNotEmpty() && deviceId.isNotEmpty() && firebaseToken.isNotEmpty()) {
                        Rest.apiPush().pushRegister(RegisterRequest().apply {
                            this.code = code
                            this.deviceId = deviceId
                            // The password is created once and persisted, so the same value is
                            // sent here, at login and in updateUserData.
                            if (User.FCM_PASS.get().isNullOrEmpty()) {
                                User.FCM_PASS.setValue(getRandomText())
                            }
                            password = User.FCM_PASS.get()
                            token = firebaseToken
                        })
                    } else {
                        throw Exception("Cant register, empty code or deviceId or firebaseToken")
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext {
                    val code = (it as HttpException).code()
                    Log.e(PUSH_TAG, "push register code $code")
                    // A 409 response becomes the success value "409", so it also reaches
                    // doOnSuccess and marks registration successful. Any other HTTP code stays an
                    // error.
                    if (code == 409) {
                        Single.just("409")
                    } else {
                        throw Exception(it)
                    }
                }
                .doOnSuccess {
                    Log.e(PUSH_TAG, " push register successfull")
                    User.IS_PUSH_REGISTER_SUCCESSFUL.setValue(true)
                }
                .doOnError { Log.e(PUSH_TAG, it.toString()) }


private fun saveToDBSentUserData() {
    User.FCM_SENT_SYSTEM_VERSION.setValue(AppInfo.systemVersion())
    User.FCM_SENT_APP_VERSION.setValue(AppInfo.appVersion())
}

/**
 * True when either stored version differs from the current one. It stays true after a failed
 * update because updateUserData saves the versions only on success.
 */
fun isSentUserDataChanged() =
        User.FCM_SENT_SYSTEM_VERSION.get() != AppInfo.systemVersion()
                || User.FCM_SENT_APP_VERSION.get() != AppInfo.appVersion()

private fun updateUserData() {
    if (!properJWTtoken()) return Log.e(PUSH_TAG, "cant updateUserData, JWT not proper")
    val request = PushUpdateUserRequest(
            androidVersion = AppInfo.systemVersion(),
            androidVersionApp = AppInfo.appVersion(),
            password = User.FCM_PASS.get()
    )
    // saveToDBSentUserData runs in doOnSuccess before observeOn, so it executes on the io thread
    // and only when the server accepts the update. The empty subscriber ignores both the result
    // and any error.
    Rest.apiPush().pushUpdateUser(JWT_TOKEN.get(), request)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { saveToDBSentUserData() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _, _ -> }
}

private fun loginRequest() = Rest.apiPush().pushLogin(LoginRequest(AppInfo.fireBaseToken(), User.FCM_PASS.get()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map {
            // A null or empty jwt becomes an error, so an empty header is never stored.
            it.jwt.takeIf { it?.isNotEmpty() == true } ?: throw Exception("Push login, no jwt")
        }

private fun loginRequestWith401() = loginRequest().onErrorResumeNext {
    val code = (it as HttpException).code()
    Log.e(PUSH_TAG, "push login code $code")
    // Only 401 becomes the success sentinel "401", which the second loginAndSwitchSapId branches
    // on. Other HTTP errors are rethrown wrapped.
    if (code == 401) Single.just("401") else throw Exception(it)
}


fun loginSync() {
    Log.e(PUSH_TAG, "login interceptor")
    // blockingGet waits on the calling thread and rethrows a login error, so JWT_TOKEN is written
    // only after a non-empty jwt arrives.
    loginRequest().blockingGet()?.let {
        JWT_TOKEN.setValue("Bearer $it")
    }
}

fun loginAndSwitchSapId(updateUserData: Boolean = false) {
    // Errors are swallowed here, which leaves the previous JWT_TOKEN value in place.
    loginRequest().subscribeBy(
            onSuccess = {
                onLoginSuccess(it, updateUserData)
            },
            onError = {}
    )
}

fun loginAndSwitchSapId(updateUserData: Boolean = false, actionIf401: () -> Unit) {
    loginRequestWith401().subscribeBy(
            onSuccess = {
                if (it == "401") {
                    Log.e(PUSH_TAG, "Login response 401")
                    actionIf401()
                } else {
                    onLoginSuccess(it, updateUserData)
                }
            },
            onError = {}
    )
}

fun onLoginSuccess(token: String, updateUserData: Boolean) {
    // The header is stored first because switchSapId and updateUserData both check and send
    // JWT_TOKEN. Example: token "abc" stores "Bearer abc", which is 10 characters, and
    // properJWTtoken would still reject it.
    JWT_TOKEN.setValue("Bearer $token")
    DataSource.CONTRACTOR.get().takeIf { !it.isNullOrEmpty() }
            ?.let { switchSapId("", DataSource.CONTRACTOR.get(), sendCache = true) }
    if (updateUserData) updateUserData()
}

fun sendCacheIfNeeded() {
    // Each replay goes through pushSeen or linkClicked, which remove the id on success and save it
    // again on failure. An entry therefore stays cached until the server accepts it.
    if (hasAnyInCacheSeen()) {
        getSeenFromCache().forEach {
            pushSeen(it)
        }
    }
    if (hasAnyInCacheClicked()) {
        getSeenClickedCache().forEach {
            linkClicked(it)
        }
    }
}

fun changeToken(fcmToken: String) {
    if (!properJWTtoken()) return Log.e(PUSH_TAG, "cant change fcm Token, JWT not proper")
    // Fire-and-forget: both success and error are ignored, so a failed token change is not retried
    // here.
    Rest.apiPush().pushChangeToken(JWT_TOKEN.get(), ChangeTokenRequest(fcmToken))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {}, onError = {})
}

fun switchSapId(oldKhId: String, newKhId: String, sendCache: Boolean = false) {
    if (!properJWTtoken()) return Log.e(PUSH_TAG, "cant switch sapID, JWT not proper")
    Rest.apiPush().pushSwitchSapId(JWT_TOKEN.get(), SwitchSapIdRequest(newKhId, AppInfo.fireBaseToken()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                    onSuccess = {
                        if (sendCache) sendCacheIfNeeded()
                    },
                    onError = {
                        Log.e(PUSH_TAG, "switchSapId error $it")
                    }
            )
}


fun resign() {
    if (!properJWTtoken()) return Log.e(PUSH_TAG, "cant resign, JWT not proper")
    Rest.apiPush().pushResign(JWT_TOKEN.get())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { User.IS_PUSH_REGISTER_SUCCESSFUL.setValue(false) }
            .subscribeBy(
                    onSuccess = { Log.e(PUSH_TAG, "resign success $it") },
                    onError = { Log.e(PUSH_TAG, "resign error $it") }
            )
}

fun pushSeen(id: String) {
    if (!properJWTtoken()) return Log.e(PUSH_TAG, "cant pushSeen, JWT not proper")
    Rest.apiPush().pushSeen(JWT_TOKEN.get(), PushIdRequest(id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                    onSuccess = { removeSeenFromCache(id) },
                    onError = {
                        Log.e(PUSH_TAG, "push seen $it")
                        PushSeenCache(id, DataSource.CONTRACTOR.get()).save()
                    }
            )
}

fun linkClicked(id: String) {
    if (!properJWTtoken()) return Log.e(PUSH_TAG, "cant linkClicked, JWT not proper")
    Rest.apiPush().pushLinkClicked(JWT_TOKEN.get(), PushIdRequest(id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                    onSuccess = { removeClickedFromCache(id) },
                    onError = {
                        Log.e(PUSH_TAG, "push clicked $it")
                        PushClickCache(id, DataSource.CONTRACTOR.get()).save()
                    }
            )
}

/**
 * The stored value carries the 7-character "Bearer " prefix. A header holding only the prefix
 * fails, and a JWT needs at least 13 characters to pass.
 */
private fun properJWTtoken() = JWT_TOKEN.get().length >= 20

// Random password: nine letters or digits plus one guaranteed digit, shuffled
internal fun getRandomText(): String {
    val random = SecureRandom().asKotlinRandom()
    // There are 62 candidate characters. nextInt's upper bound is exclusive, so indices run from 0
    // to 61.
    val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
    val digits = ('0'..'9').toList()
    // Nine picks plus one digit give ten characters. Shuffling with the same secure generator
    // moves the guaranteed digit away from a fixed last position.
    return ((1..9).map { chars[random.nextInt(0, chars.size)] } + listOf(digits[random.nextInt(0, digits.size)]))
            .shuffled(random)
            .joinToString("")
}
