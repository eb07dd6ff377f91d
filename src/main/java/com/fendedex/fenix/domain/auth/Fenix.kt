package com.fendedex.fenix.domain.auth

import android.app.ActivityThread
import android.os.Bundle
import com.fendedex.fenix.FenixConfig
import com.fendedex.fenix.FenixUiConfig
import com.fendedex.fenix.data.model.FenixErrorContext
import com.fendedex.fenix.data.model.login.FenixAction
import com.fendedex.fenix.data.source.auth.AuthRepository
import com.fendedex.fenix.domain.user.FenixCredentials
import com.fendedex.fenix.domain.user.FenixLoginCredentials
import com.fendedex.fenix.domain.user.FenixLoginDataInput
import com.fendedex.fenix.domain.user.LoggedCredentials
import com.fendedex.fenix.services.FenixRestClient
import java.io.IOException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The login module's entry: configured once by the host app, it logs users in against the Fenix
 * API, keeps their credentials and reports the outcome to the listener.
 */
class Fenix private constructor(
    val config: FenixConfig,
    val uiConfig: FenixUiConfig,
    private val onLoginReady: (FenixLoginDataInput) -> Unit,
    private val onLoginComplete: () -> Unit,
    val onForgotPassword: (Bundle?) -> Unit,
    val onViewError: (FenixErrorContext) -> Unit,
    val isDebug: Boolean,
) {

    interface Listener {
        fun onFenixResult(authState: FenixAuthState?)
    }

    var listener: Listener? = null
    var afterLogin: (suspend (FenixAuthState) -> FenixAuthState)? = null
    var sessionExpired: (() -> Unit)? = null
    var actionAllowed: (FenixAction) -> Boolean = { true }
    var onRegister: (() -> Unit)? = null

    /** The last refresh token was refused: the login page says so. */
    var invalidGrant = false
    /** The password was changed elsewhere, so the session ended. */
    var passwordChanged = false
    var businessUnitOnContactPage = false
    var changePassFromTargetAppOnNavBack = false

    val credentials: FenixCredentials by lazy { FenixCredentials(ActivityThread.currentApplication()) }
    val restClient: FenixRestClient by lazy { FenixRestClient(config) }
    val authRepository: AuthRepository by lazy { AuthRepository(restClient) }

    private val refreshLock = Mutex()

    fun isActionAllowed(action: FenixAction): Boolean = actionAllowed(action)

    fun registerCallback() {
        onRegister?.invoke()
    }

    /**
     * The credentials the login form starts from: those the host app kept (handed over once, then
     * the host clears them), else the ones remembered here, with the stored refresh token.
     */
    fun initialCredentials(): FenixLoginCredentials? {
        val input = FenixLoginDataInput()
        onLoginReady(input)
        val remembered = credentials.loginCredentials
        val refreshToken = credentials.logged?.refreshToken?.takeIf { credentials.remember }
        return when {
            !input.login.isNullOrEmpty() -> FenixLoginCredentials(
                login = input.login,
                password = input.password,
                refreshToken = refreshToken,
                rememberMe = input.rememberMe == true,
                fillCredentials = true,
            )
            remembered != null -> remembered.copy(refreshToken = refreshToken, fillCredentials = true)
            else -> null
        }
    }

    /**
     * Logs in (through the refresh token when there is one and the credentials did not change),
     * runs the host's afterLogin and tells the listener.
     */
    suspend fun login(loginCredentials: FenixLoginCredentials, credentialsChanged: Boolean): FenixAuthState {
        val result = authRepository.login(loginCredentials, credentialsChanged)
        val response = result.response
        val accessToken = response?.tokenResponse?.accessToken
        val login = loginCredentials.login
        var state: FenixAuthState = when {
            accessToken != null -> {
                val user = FenixUser(login, accessToken, response)
                invalidGrant = false
                passwordChanged = false
                credentials.save(
                    LoggedCredentials(login ?: "", accessToken, response?.tokenResponse?.refreshToken ?: ""),
                    loginCredentials.rememberMe
                )
                credentials.loginCredentials = loginCredentials.copy(
                    password = loginCredentials.password.takeIf { loginCredentials.rememberMe },
                    refreshToken = null,
                    fillCredentials = false,
                )
                onLoginComplete()
                if (response?.requiredPasswordChange == true) FenixAuthState.ShowIncomingRequirePassChange(user)
                else FenixAuthState.Authorized(offline = false, user = user)
            }
            response?.accountBlocked == true ->
                FenixAuthState.AccountBlockedFromApi(response.errorDescription ?: response.error)
            response?.applicationAccessLost == true ->
                FenixAuthState.ApplicationAccessLost(response.errorDescription ?: response.error)
            response != null -> {
                invalidGrant = result.fromRefresh
                FenixAuthState.UnAuthorized(response.errorDescription ?: response.error, response.remainingLoginAttempts)
            }
            // No answer at all (no network): the user logged here before may go on offline.
            result.error?.code == null && result.error?.exception is IOException &&
                credentials.logged?.login == login && login != null -> {
                val logged = credentials.logged
                FenixAuthState.Authorized(offline = true, user = FenixUser(login, logged?.token, null))
            }
            result.fromRefresh && result.error?.code in 401..404 -> {
                invalidGrant = true
                FenixAuthState.UnAuthorized(null, null)
            }
            else -> FenixAuthState.Error(result.error)
        }
        afterLogin?.let { state = it(state) }
        listener?.onFenixResult(state)
        return state
    }

    /**
     * Trades the refresh token for a new token once; calls that failed with the same old token get
     * the token already refreshed. Null when the refresh is refused.
     */
    suspend fun refreshToken(oldToken: String?, refreshToken: String): LoggedCredentials? = refreshLock.withLock {
        val current = credentials.logged ?: return@withLock null
        if (current.token != oldToken && current.token.isNotEmpty()) {
            return@withLock current
        }
        val result = authRepository.refreshLogin(refreshToken)
        val tokenResponse = result.response?.tokenResponse ?: return@withLock null
        val accessToken = tokenResponse.accessToken ?: return@withLock null
        LoggedCredentials(current.login, accessToken, tokenResponse.refreshToken ?: refreshToken).also {
            credentials.save(it, credentials.remember)
        }
    }

    fun expireSession() {
        credentials.clear()
        sessionExpired?.invoke()
    }

    suspend fun logout() {
        credentials.clear()
        invalidGrant = false
    }

    companion object {
        private var fenix: Fenix? = null

        val instance: Fenix
            @JvmName("instance")
            get() = fenix ?: throw IllegalStateException("Fenix.configure was not called")

        @JvmStatic
        fun getInstance(): Fenix = instance

        @JvmStatic
        fun configure(
            config: FenixConfig,
            uiConfig: FenixUiConfig = FenixUiConfig(),
            onLoginReady: (FenixLoginDataInput) -> Unit = {},
            onLoginComplete: () -> Unit = {},
            onForgotPassword: (Bundle?) -> Unit = {},
            onViewError: (FenixErrorContext) -> Unit = {},
            isDebug: Boolean = false,
        ) {
            fenix = Fenix(config, uiConfig, onLoginReady, onLoginComplete, onForgotPassword, onViewError, isDebug)
        }
    }
}
