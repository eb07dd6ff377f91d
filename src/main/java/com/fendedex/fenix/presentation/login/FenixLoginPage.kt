/*
 * Shows a login screen that fills the email and password fields from arguments or from the login
 * view model, and enables the login button only when both fields hold non-blank text. It also
 * turns the view model's state into error, login attempts, session-expired and password-changed
 * banners. onViewCreated sets up observers on the fragment's own FenixLoginViewModel and on an
 * activity-scoped view model that supplies app info and the registration URL. onResume then starts
 * auto-login when the view model asks for it and fetches app info again. Arguments must come from
 * newInstance, because the factory and onViewCreated read them by its private keys.
 */
package com.fendedex.fenix.presentation.login

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.fendedex.fenix.FenixRegisterMode
import com.fendedex.fenix.FenixRememberMode
import com.fendedex.fenix.R
import com.fendedex.fenix.core.str
import com.fendedex.fenix.data.model.ApplicationInfoResponse
import com.fendedex.fenix.data.model.LoadResult
import com.fendedex.fenix.data.model.login.FenixAction
import com.fendedex.fenix.domain.auth.Fenix
import com.fendedex.fenix.domain.user.FenixLoginCredentials
import com.fendedex.fenix.presentation.core.FenixBaseFragment
import com.fendedex.fenix.presentation.core.views.box.LoginAttemptsErrorBox
import com.fendedex.fenix.presentation.dataCompletionForm.personalData.FenixPersonalDataViewModel
import com.fendedex.fenix.presentation.views.FenixEditText
import com.fendedex.fenix.services.core.FenixApiException

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FenixLoginPage : FenixBaseFragment(R.layout.fenix_login_page) {

    // Shared ViewModel, for obtaining the AppInfo, CallbackRegisterUrl
    private val activityViewModel: FenixPersonalDataViewModel by activityViewModels { ViewModelProvider.NewInstanceFactory() }
    /**
     * The factory gets the show-password-changed flag as a nullable Boolean: null when the
     * fragment has no arguments bundle, and false when the key is absent.
     */
    internal val viewModel: FenixLoginViewModel by viewModels {
        FenixLoginViewModel.Factory(requireContext(), arguments?.getBoolean(ARG_SHOW_PASSWORD_CHANGED_SUCCESS))
    }

    /**
     * Every view reference is nullable and resolved through findView, so each use below goes
     * through ?. and does nothing when the view is not found.
     */
    private val errorTextView: TextView? by findView(R.id.fenix_login_error)
    private val sessionExpiredBodyTextView: TextView? by findView(R.id.fenix_session_expired_body_text)
    private val invalidGrantTextView: LinearLayoutCompat? by findView(R.id.fenix_login_error_invalid_grant)
    private val loginAttemptsView: LoginAttemptsErrorBox? by findView(R.id.fenix_login_error_login_attempts)
    private val passwordChangedView: View? by findView(R.id.fenix_login_password_changed)
    private val sessionExpiredView: LinearLayoutCompat? by findView(R.id.fenix_login_error_session_expired)
    private val remainingLoginAttemptsTextView: TextView? by findView(R.id.fenix_login_attempts_error_box_count)
    private val forgotPassword: View? by findView(R.id.fenix_remind_password)
    private val progressBar: View? by findView(R.id.fenix_login_progress_bar)
    private val doLogin: Button? by findView(R.id.fenix_do_login)
    private val emailInput: FenixEditText? by findView(R.id.fenix_field_email)
    private val passwordInput: FenixEditText? by findView(R.id.fenix_change_password_password_input)
    private val rememberMe: CheckBox? by findView(R.id.fenix_remember_me)
    private val registerBox: ConstraintLayout? by findView(R.id.fenix_register_box)
    private val registerTextView: TextView? by findView(R.id.fenix_register)

    /**
     * Set by fetchAppInfo when no app info exists yet. The appInfoEvent observer reads it to
     * decide whether it should hide the progress bar.
     */
    private var firstAppInfoFetching = false

    /**
     * Read only by validateLoginButton. While it is true, the login button stays disabled whatever
     * the input.
     */
    private var willAutoLogin = false

    /**
     * Returns null for a missing view, null text, or text that is empty or only whitespace, so "
     * " counts as no input.
     */
    private fun getEmailInputValue(): String? {
        return emailInput?.text?.takeIf { it.isNotBlank() }
    }

    private fun getPasswordInputValue(): String? {
        return passwordInput?.text?.takeIf { it.isNotBlank() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // These banners depend on global Fenix flags and are set before the first view state
        // arrives. The viewState observer hides them only when neither flag is set.
        invalidGrantTextView?.isVisible = Fenix.instance.invalidGrant
        if (Fenix.instance.passwordChanged) {
            sessionExpiredView?.isVisible = true
            sessionExpiredBodyTextView?.text = getString(R.string.fenix_body_msg_session_expired)
        }

        // Comparing with == true turns a missing bundle (null) into false.
        val autoLogin = arguments?.getBoolean(ARG_AUTO_LOGIN) == true
        val stopAutoLogin = arguments?.getBoolean(ARG_STOP_AUTO_LOGIN) == true
        val ignoreChangePassNotification = arguments?.getBoolean(ARG_IGNORE_PASS_CHANGE_NOTIFICATION) == true

        // Argument credentials fill the fields before the view model is initialised. For
        // auto-login, peekPassword is switched off before the password text is assigned.
        getArgsUserCredentials(this)?.let { userCredentials ->
            emailInput?.text = userCredentials.login
            if (autoLogin) {
                passwordInput?.peekPassword = false
            }
            passwordInput?.text = userCredentials.password
            rememberMe?.isChecked = userCredentials.rememberMe
        }

        // The same argument credentials are read again and passed to the view model, together with
        // the three flags read above.
        viewModel.init(getArgsUserCredentials(this),
            autoLogin,
            ignoreChangePassNotification = ignoreChangePassNotification,
            stopAutoLogin = stopAutoLogin
        )

        // Set "remember me" visibility state according to remember mode
        val showRememberMe = Fenix.instance.config.rememberMode != FenixRememberMode.DISABLED
        rememberMe?.isVisible = showRememberMe
        viewModel.loginCredentials.observe(viewLifecycleOwner, object: Observer<FenixLoginCredentials?> {
            override fun onChanged(credentials: FenixLoginCredentials?) {
                // Auto-fill the inputs when the credentials ask for it
                credentials?.let { creds ->
                    if (creds.fillCredentials) {
                        emailInput?.text = creds.login
                        passwordInput?.text = creds.password
                    }
                }

                // Example: rememberMe=true with password "" and no pending auto-login skips this
                // branch and calls validateLoginButton. The email handler and the password focus
                // handler share one Ref.BooleanRef, so both read and write the same flag.
                if (viewModel.shouldAutoLogin ||
                    (credentials != null && credentials.rememberMe && !credentials.password.isNullOrEmpty())) {
                    // A stored password must not be revealed, so the peek password icon is hidden
                    passwordInput?.showPeekPasswordIcon = false
                    val ignoreChangeTracker = Ref.BooleanRef().also { it.element = false }
                    // override default behavior for auto-fill changes
                    emailInput?.onChanged = autoFillChangedHandler(autoFillChangeTracker(ignoreChangeTracker))
                    passwordInput?.onFocusChange = focusChangeHandler(ignoreChangeTracker)
                } else validateLoginButton()

                // The box is checked only when remember mode is not DISABLED, so a hidden checkbox
                // is never left checked.
                rememberMe?.isChecked = (credentials != null && credentials.rememberMe && showRememberMe)
                rememberMe?.isVisible = showRememberMe
            }
        })

        viewModel.viewState.observe(viewLifecycleOwner, object: Observer<LoginViewState> {
            override fun onChanged(state: LoginViewState) {
                // A rejected login clears the password field, and this write passes through the
                // password TextWatcher added below.
                if (state.invalidCredentials) {
                    passwordInput?.text = null
                }
                // While Fenix reports a changed password or an invalid grant, the banners set in
                // onViewCreated stay. Otherwise each state update first hides all four message
                // views before the checks below apply again.
                if (!Fenix.instance.passwordChanged && !Fenix.instance.invalidGrant) {
                    clearMessages()
                }

                progressBar?.isVisible = state.inProgress

                errorTextView?.isVisible = state.invalidCredentials && state.showFenixErrors

                // The text is set even when the view is hidden. When the state has no message, the
                // generic incorrect-login string is used.
                errorTextView?.text = state.invalidCredentialMessage ?: str(R.string.fenix_login_incorrect_login_or_password)
                
                loginAttemptsView?.bind(state.remainingLoginAttempts)
                loginAttemptsView?.isVisible = state.remainingLoginAttempts != null && state.showFenixErrors

                // For a null remainingLoginAttempts, toString on the nullable Int gives the text
                // "null".
                remainingLoginAttemptsTextView?.text = state.remainingLoginAttempts.toString()

                // Once state.passwordChanged is true, the password-changed banner replaces the
                // session-expired one.
                sessionExpiredView?.isVisible = Fenix.instance.passwordChanged && !state.passwordChanged
                passwordChangedView?.isVisible = state.passwordChanged
            }
        })

        viewModel.event.observe(viewLifecycleOwner, loginEventObserver())

        // Set up the register text once the registration url is known
        activityViewModel.regUrlEvent.observe(viewLifecycleOwner, object: Observer<Uri?> {
            override fun onChanged(regUrl: Uri?) {
                // The Uri passed in is not used. setRegisterTextView reads regUrl from the
                // activity view model directly.
                setRegisterTextView()
            }
        })

        // Hide ProgressBar if was shown previously, on first launch only
        activityViewModel.appInfoEvent.observe(viewLifecycleOwner, object : Observer<LoadResult<ApplicationInfoResponse, FenixApiException>> {
            override fun onChanged(result: LoadResult<ApplicationInfoResponse, FenixApiException>) {
                // Hides the bar only when fetchAppInfo showed it. If app info was already present,
                // a bar shown for auto-login in onResume is left alone.
                if (firstAppInfoFetching) {
                    progressBar?.isVisible = false
                }
            }
        })

        forgotPassword?.setOnClickListener(forgotPasswordClickListener())
        doLogin?.setOnClickListener(doLoginClickListener())

        // Argument prefill above runs before these watchers are added, so it neither marks
        // credentialsChanged nor validates the button again.
        val emailWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val differentLogin = s.toString() != viewModel.loginCredentials.value?.login
                // The flag is sticky: once any edit differs from the view model's credentials, it
                // stays true even if the original value is typed back.
                credentialsChanged = credentialsChanged || differentLogin
                validateLoginButton()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        val passwordWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val differentPassword = s.toString() != viewModel.loginCredentials.value?.password
                credentialsChanged = credentialsChanged || differentPassword
                validateLoginButton()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        emailInput?.editText?.addTextChangedListener(emailWatcher)
        passwordInput?.editText?.addTextChangedListener(passwordWatcher)

        // Both view models are registered with observeApiError, the login one and the activity one
        // that fetches app info.
        observeApiError(viewModel)
        observeApiError(activityViewModel)
    }

    /**
     * Set to true by either TextWatcher. It is never reset to false in this class.
     */
    internal var credentialsChanged = false

    fun validateLoginButton() {
        doLogin?.isEnabled = !willAutoLogin && getEmailInputValue() != null && getPasswordInputValue() != null
    }

    /**
     * launch returns at once, so navigator(logoutNavigation) is called without waiting for
     * logoutAndReloadCoroutine to finish.
     */
    internal fun logoutAndReloadPage() {
        lifecycleScope.launch(Dispatchers.Main) {
            logoutAndReloadCoroutine()
        }

        navigator(logoutNavigation)
    }

    private var userChangeAutoFilledPassword = false
    private var userChangeAutoFilledPasswordWasChanged = false
    /**
     * Hides the four banners. errorTextView is not in the list and is controlled only by the
     * viewState observer.
     */
    internal fun clearMessages() = listOf(
        invalidGrantTextView,
        loginAttemptsView,
        passwordChangedView,
        sessionExpiredView
    ).forEach { view -> view?.isVisible = false }

    override fun onResume() {
        super.onResume()

        // The progress bar and the disabled button are set before autoLogin runs. This happens on
        // every resume while shouldAutoLogin is true.
        if (viewModel.shouldAutoLogin) {
            progressBar?.isVisible = true
            doLogin?.isEnabled = false

            viewModel.autoLogin()
        }

        fetchAppInfo()
    }

    /**
     * Fetches the AppInfo.
     * The ProgressBar is only shown when no AppInfo has been received yet.
     */
    private fun fetchAppInfo() {
        // Worked out again on each call, so a later resume with app info present sets it back to
        // false.
        firstAppInfoFetching = (Fenix.instance.credentials.appInfo == null)

        if (firstAppInfoFetching) {
            progressBar?.isVisible = true
        }

        // The result comes back through activityViewModel.appInfoEvent, which is observed in
        // onViewCreated.
        activityViewModel.fetchAppInfo()
    }

    private fun setRegisterTextView() {
        val regUrl = activityViewModel.regUrl
        // Produces a nullable lambda. AUTO and API give one only when regUrl is non-null,
        // REGISTER_CALLBACK always gives one, and NONE gives null. The inner braces make let
        // return a lambda rather than call it.
        val action = when (Fenix.instance.config.registerMode) {
            FenixRegisterMode.AUTO -> regUrl?.let { { registerInvokeAuto() } }

            FenixRegisterMode.API -> regUrl?.let { { registerOpenApiUrl() } }

            FenixRegisterMode.REGISTER_CALLBACK -> { { registerInvokeCallback() } }

            FenixRegisterMode.NONE -> null
        }
        // The register box is hidden whenever no action was chosen.
        registerBox?.isVisible = action != null

        val string = getString(R.string.fenix_register)
        val spannable = SpannableString(string)
        // The span covers the literal's length plus one characters at the end of the resource
        // string. Example: a 40-character string and a 15-character literal give the span 24..40.
        // The span is built even when action is null, and then a click does nothing.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                action?.invoke()
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                // The colour is applied only while the fragment has a context.
                context?.let { ds.color = ActivityCompat.getColor(it, R.color.fenixSuccess) }
            }
        }, spannable.length - "Zarejestruj się".length - 1, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        registerTextView?.text = spannable
        // LinkMovementMethod is needed for the ClickableSpan to get clicks, and the transparent
        // highlight hides its tap highlight.
        registerTextView?.movementMethod = LinkMovementMethod.getInstance()
        registerTextView?.highlightColor = Color.TRANSPARENT
    }

    private fun registerOpenApiUrl() {
        // Does nothing when regUrl is null. Otherwise the URL is sent as an ACTION_VIEW intent to
        // whichever activity handles it.
        activityViewModel.regUrl?.let { regUrl ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = regUrl
            startActivity(intent)
        }
    }

    private fun registerInvokeCallback() {
        lifecycleScope.launch(Dispatchers.Main) {
            registerCallbackCoroutine()
        }
    }

    private fun registerInvokeAuto() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Uses the callback when CallbackRegister is allowed, otherwise opens the registration
            // URL. That call itself does nothing if regUrl is null.
            if (Fenix.instance.isActionAllowed(FenixAction.CallbackRegister)) {
                Fenix.instance.registerCallback()
            } else {
                registerOpenApiUrl()
            }
        }
    }

    companion object {
        private const val ARG_SHOW_PASSWORD_CHANGED_SUCCESS: String = "fenix.show_password_change_success"
        private const val ARG_AUTO_LOGIN: String = "fenix.auto_login"
        private const val ARG_STOP_AUTO_LOGIN: String = "fenix.stop_auto_login"
        private const val ARG_USER_CREDENTIALS: String = "fenix.user_credentials"
        private const val ARG_IGNORE_PASS_CHANGE_NOTIFICATION = "fenix.ignoreChangePassNotification"

        /**
         * Returns null when the fragment has no arguments, when the key is missing, or when the
         * stored object is not a FenixLoginCredentials, thanks to the safe cast.
         */
        internal fun getArgsUserCredentials(page: FenixLoginPage): FenixLoginCredentials? {
            val serialized = page.arguments?.getSerializable(ARG_USER_CREDENTIALS)
            return (serialized as? FenixLoginCredentials)
        }

        /**
         * All five values are written to the bundle, including a null credentials entry. This lets
         * onViewCreated read every key without the caller setting each one.
         */
        fun newInstance(showPasswordChanged: Boolean = false, autoLogin: Boolean = false, credentials: FenixLoginCredentials? = null, ignoreChangePassNotification: Boolean = false, stopAutoLogin: Boolean = false) = FenixLoginPage().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_SHOW_PASSWORD_CHANGED_SUCCESS, showPasswordChanged)
                putBoolean(ARG_AUTO_LOGIN, autoLogin)
                putBoolean(ARG_IGNORE_PASS_CHANGE_NOTIFICATION, ignoreChangePassNotification)
                putBoolean(ARG_STOP_AUTO_LOGIN, stopAutoLogin)
                putSerializable(ARG_USER_CREDENTIALS, credentials)
            }
        }
    }
}
