/*
 * Drives the login form. init fixes the starting credentials once, taking the given ones or the
 * host's and trimming them by the configured remember mode, and decides whether to log in without
 * input. Every attempt, automatic or typed, goes through the private login. It shows progress,
 * awaits Fenix.instance.login, maps the auth state to a fresh LoginViewState and only then emits a
 * Finished event. The FenixApiException of an Error state also goes to the shared API-error
 * stream.
 */
package com.fendedex.fenix.presentation.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fendedex.fenix.FenixRememberMode
import com.fendedex.fenix.R
import com.fendedex.fenix.domain.auth.Fenix
import com.fendedex.fenix.domain.auth.FenixAuthState
import com.fendedex.fenix.domain.user.FenixLoginCredentials
import com.fendedex.fenix.services.core.FenixApiException
import com.fendedex.fenix.services.core.FenixViewModel
import kotlinx.coroutines.launch

/**
 * Runs the login of the login page: the starting credentials (from the arguments, the host app or
 * the remembered ones), auto-login, and the state shown after each attempt.
 */
class FenixLoginViewModel(
    context: Context,
    showPasswordChanged: Boolean?,
) : FenixViewModel() {

    /**
     * Passes the application context, so the model never keeps the activity it was created from.
     */
    class Factory(private val context: Context, private val showPasswordChanged: Boolean?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            FenixLoginViewModel(context.applicationContext, showPasswordChanged) as T
    }

    private val defaultErrorMessage = context.getString(R.string.fenix_login_incorrect_login_or_password)

    private val _loginCredentials = MutableLiveData<FenixLoginCredentials?>()
    val loginCredentials: LiveData<FenixLoginCredentials?> get() = _loginCredentials

    private val _viewState = MutableLiveData(LoginViewState(passwordChanged = showPasswordChanged == true))
    val viewState: LiveData<LoginViewState> get() = _viewState

    private val _event = MutableLiveData<LoginEvent>()
    val event: LiveData<LoginEvent> get() = _event

    var shouldAutoLogin = false
        private set

    private var initialized = false

    fun init(
        credentials: FenixLoginCredentials?,
        autoLogin: Boolean,
        ignoreChangePassNotification: Boolean,
        stopAutoLogin: Boolean,
    ) {
        // Later calls, such as from a recreated page, are ignored, so the first arguments and the
        // auto-login decision stand.
        if (initialized) return
        initialized = true
        if (ignoreChangePassNotification) {
            Fenix.instance.passwordChanged = false
        }
        val rememberMode = Fenix.instance.config.rememberMode
        // With FILL_LOGIN, credentials of login a, password p and refresh token r become login a
        // with no password or token, so only the login is filled; DISABLED starts with nothing.
        val start = (credentials ?: Fenix.instance.initialCredentials())?.let {
            when (rememberMode) {
                FenixRememberMode.DISABLED -> null
                FenixRememberMode.FILL_LOGIN -> it.copy(password = null, refreshToken = null)
                else -> it
            }
        }
        // For example: no explicit request, a login, AUTO_LOGIN mode, rememberMe set and a refresh
        // token give true; the same without the token give false.
        shouldAutoLogin = !stopAutoLogin && start != null && !start.login.isNullOrEmpty() &&
            // Without an explicit request only a session still held (its refresh token) logs in by
            // itself, so a logout stops it.
            (autoLogin || (rememberMode == FenixRememberMode.AUTO_LOGIN && start.rememberMe &&
                !start.refreshToken.isNullOrEmpty()))
        _loginCredentials.value = start
    }

    fun stopAutoLogin() {
        shouldAutoLogin = false
    }

    /** Logs in once with the starting credentials; a later resume does not repeat it. */
    fun autoLogin() {
        // Without starting credentials it returns at once and leaves shouldAutoLogin as it was.
        val credentials = _loginCredentials.value ?: return
        shouldAutoLogin = false
        login(credentials, credentialsChanged = false)
    }

    fun login(login: String, password: String, rememberMe: Boolean, credentialsChanged: Boolean) {
        val start = _loginCredentials.value
        // The remembered refresh token goes along only for the same login with unchanged
        // credentials; typing login b over a remembered a sends none.
        login(
            FenixLoginCredentials(
                login = login,
                password = password,
                refreshToken = start?.refreshToken.takeIf { !credentialsChanged && start?.login == login },
                rememberMe = rememberMe,
            ),
            credentialsChanged
        )
    }

    private fun login(credentials: FenixLoginCredentials, credentialsChanged: Boolean) {
        val current = _viewState.value ?: LoginViewState()
        _viewState.value = current.copy(inProgress = true, invalidCredentials = false, invalidCredentialMessage = null)
        viewModelScope.launch {
            val state = Fenix.instance.login(credentials, credentialsChanged)
            // Results start from the defaults and keep only the password-changed banner, so the
            // progress and any earlier errors are dropped.
            val base = LoginViewState(passwordChanged = current.passwordChanged)
            // UnAuthorized marks the credentials invalid only when there is no invalid grant; the
            // page shows an invalid grant in its own box instead.
            _viewState.value = when (state) {
                is FenixAuthState.UnAuthorized -> base.copy(
                    invalidCredentials = !Fenix.instance.invalidGrant,
                    invalidCredentialMessage = state.message,
                    remainingLoginAttempts = state.remainingLoginAttempts,
                )
                is FenixAuthState.AccountBlockedFromApi -> base.copy(
                    invalidCredentials = true,
                    invalidCredentialMessage = state.message ?: defaultErrorMessage,
                )
                is FenixAuthState.ApplicationAccessLost -> base.copy(
                    invalidCredentials = true,
                    invalidCredentialMessage = state.message ?: defaultErrorMessage,
                )
                else -> base
            }
            if (state is FenixAuthState.Error) {
                (state.error as? FenixApiException)?.let { postApiException(it) }
            }
            _event.value = LoginEvent.Finished(state)
        }
    }
}
