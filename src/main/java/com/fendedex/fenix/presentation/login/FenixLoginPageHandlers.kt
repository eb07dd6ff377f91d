package com.fendedex.fenix.presentation.login

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.fendedex.fenix.R
import com.fendedex.fenix.data.model.login.FenixAction
import com.fendedex.fenix.domain.auth.Fenix
import com.fendedex.fenix.domain.auth.FenixAuthState
import com.fendedex.fenix.presentation.FenixLaunchMode
import com.fendedex.fenix.presentation.password.change.FenixChangePasswordPage
import com.fendedex.fenix.presentation.password.remind.FenixRemindPasswordPage
import com.fendedex.fenix.presentation.views.FenixEditText
import kotlin.jvm.internal.Ref

private val FenixLoginPage.emailField: FenixEditText? get() = view?.findViewById(R.id.fenix_field_email)
private val FenixLoginPage.passwordField: FenixEditText? get() = view?.findViewById(R.id.fenix_change_password_password_input)

/** The login page shown after a logout: the form, without auto-login. */
internal val FenixLoginPage.logoutNavigation: FenixLoginPage
    get() = FenixLoginPage.newInstance(stopAutoLogin = true)

internal suspend fun FenixLoginPage.logoutAndReloadCoroutine() {
    Fenix.instance.logout()
    viewModel.stopAutoLogin()
}

internal suspend fun FenixLoginPage.registerCallbackCoroutine() {
    if (Fenix.instance.isActionAllowed(FenixAction.CallbackRegister)) {
        Fenix.instance.registerCallback()
    }
}

/**
 * The shared flag is set once the user has taken over the auto-filled form; changes after that
 * are not the auto-fill's.
 */
internal fun FenixLoginPage.autoFillChangeTracker(ignoreChange: Ref.BooleanRef): () -> Boolean = {
    val handled = ignoreChange.element
    ignoreChange.element = true
    handled
}

/**
 * Changing the auto-filled login drops the stored password, which belongs to the old login, and
 * stops the auto-login.
 */
internal fun FenixLoginPage.autoFillChangedHandler(alreadyHandled: () -> Boolean): (String) -> Unit = { login ->
    if (login != viewModel.loginCredentials.value?.login && !alreadyHandled()) {
        viewModel.stopAutoLogin()
        passwordField?.apply {
            text = null
            showPeekPasswordIcon = true
        }
    }
    validateLoginButton()
}

/** Entering the password field clears the stored (hidden) password once, to type a new one. */
internal fun FenixLoginPage.focusChangeHandler(ignoreChange: Ref.BooleanRef): (View?, Boolean) -> Unit = { _, hasFocus ->
    if (hasFocus && !ignoreChange.element) {
        ignoreChange.element = true
        viewModel.stopAutoLogin()
        passwordField?.apply {
            text = null
            showPeekPasswordIcon = true
        }
    }
}

internal fun FenixLoginPage.doLoginClickListener() = View.OnClickListener {
    val email = emailField ?: return@OnClickListener
    val password = passwordField ?: return@OnClickListener
    email.validate()
    password.validate()
    if (!email.isValid() || !password.isValid()) return@OnClickListener
    val login = email.text?.trim().orEmpty()
    val pass = password.text.orEmpty()
    if (login.isEmpty() || pass.isEmpty()) return@OnClickListener
    val rememberMe = view?.findViewById<CheckBox>(R.id.fenix_remember_me)?.let { it.isVisible && it.isChecked } == true
    viewModel.login(login, pass, rememberMe, credentialsChanged)
}

/**
 * The login opens the remind-password pages; outside it (changing the password from the host app)
 * the host's onForgotPassword takes over.
 */
internal fun FenixLoginPage.forgotPasswordClickListener() = View.OnClickListener {
    if (!Fenix.instance.isActionAllowed(FenixAction.RemindPassword)) return@OnClickListener
    if (fenixParent()?.launchMode == FenixLaunchMode.Login) {
        navigator(FenixRemindPasswordPage.newInstance(emailField?.text))
    } else {
        Fenix.instance.onForgotPassword(Bundle().apply { putString("login", emailField?.text) })
    }
}

/**
 * After an attempt the form is usable again; a refused refresh token shows the invalid-grant box,
 * and a login that requires a new password opens the change-password page.
 */
internal fun FenixLoginPage.loginEventObserver() = Observer<LoginEvent> { event ->
    if (event !is LoginEvent.Finished) return@Observer
    view?.findViewById<View>(R.id.fenix_login_progress_bar)?.isVisible = false
    if (event.state is FenixAuthState.UnAuthorized && Fenix.instance.invalidGrant) {
        view?.findViewById<View>(R.id.fenix_login_error_invalid_grant)?.isVisible = true
    }
    // Only a live attempt (the page resumed) opens it, not the last event shown again when the
    // page comes back from the back stack.
    if (event.state is FenixAuthState.ShowIncomingRequirePassChange && isResumed) {
        navigator(FenixChangePasswordPage.newInstance(event.state.user?.token))
    }
    validateLoginButton()
}
