/*
 * Resets a forgotten password in three steps held by a view model. The page passes the trimmed
 * field text to submit, which acts by the current step and either moves the step forward or sets
 * an error string resource. The page observes step, error and inProgress: it retitles and clears
 * its single field, switches it to password input, shows the error and locks the button. Done
 * returns to the login page with the password-changed notice.
 */
package com.fendedex.fenix.presentation.password.remind

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fendedex.fenix.R
import com.fendedex.fenix.data.model.password.reset.ChangePasswordByCodeRequest
import com.fendedex.fenix.domain.auth.Fenix
import com.fendedex.fenix.presentation.core.FenixBaseFragment
import com.fendedex.fenix.presentation.views.FenixEditText
import com.fendedex.fenix.services.core.FenixViewModel
import kotlinx.coroutines.launch

/**
 * The forgotten password: the login or e-mail gets a code by e-mail, the code is verified, then
 * the new password is set and the login page comes back saying so.
 */
class FenixRemindPasswordViewModel : FenixViewModel() {
    /**
     * Steps only move forward, one per successful submit; a submit at Done only resets the error
     * and the progress.
     */
    enum class Step { EnterData, EnterCode, NewPassword, Done }

    val step = MutableLiveData(Step.EnterData)
    val error = MutableLiveData<Int?>()
    val inProgress = MutableLiveData(false)
    var email: String? = null
        private set
    /**
     * Comes from the reset request and is sent with the code to verify it.
     */
    private var resetToken: String? = null
    /**
     * Comes from a verified code and is sent with the new password.
     */
    private var changePasswordToken: String? = null

    fun submit(text: String) {
        val clientId = Fenix.instance.config.clientId
        val repository = Fenix.instance.authRepository
        inProgress.value = true
        error.value = null
        viewModelScope.launch {
            when (step.value) {
                // A response without resetToken counts as not found, like a null one, and the step
                // stays at EnterData.
                Step.EnterData -> repository.resetPassword(text, clientId)?.takeIf { it.resetToken != null }?.let {
                    resetToken = it.resetToken
                    email = it.email
                    step.value = Step.EnterCode
                } ?: error.setValue(R.string.fenix_remind_not_found)

                // The code passes only when success is true and a change-password token comes
                // back; otherwise the wrong-code error shows.
                Step.EnterCode -> repository.verifyCode(resetToken ?: "", text, clientId)
                    ?.takeIf { it.success == true && it.changePasswordToken != null }?.let {
                        changePasswordToken = it.changePasswordToken
                        step.value = Step.NewPassword
                    } ?: error.setValue(R.string.fenix_remind_wrong_code)

                Step.NewPassword -> Fenix.instance.restClient.restApi
                    .changePasswordByCode(ChangePasswordByCodeRequest(changePasswordToken ?: "", text, clientId))
                    .use({ true }, { false }, { false })
                    .let { if (it) step.value = Step.Done else error.value = R.string.fenix_remind_password_refused }

                else -> Unit
            }
            inProgress.value = false
        }
    }
}

class FenixRemindPasswordPage : FenixBaseFragment(R.layout.fenix_remind_password_page) {
    /**
     * Scoped to this fragment, so the step and tokens survive rotation but not leaving the page.
     */
    private val viewModel: FenixRemindPasswordViewModel by viewModels()

    private val title: TextView? by findView(R.id.fenix_remind_title)
    private val field: FenixEditText? by findView(R.id.fenix_remind_field)
    private val errorText: TextView? by findView(R.id.fenix_remind_error)
    private val next: Button? by findView(R.id.fenix_remind_next)
    private val progress: View? by findView(R.id.fenix_remind_progress)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filled only on first creation, so a recreated page does not overwrite the field with the
        // argument.
        if (savedInstanceState == null) field?.text = arguments?.getString(ARG_LOGIN)
        // Blank input is ignored; the text is trimmed, so spaces around a new password are dropped
        // too.
        next?.setOnClickListener { field?.text?.trim()?.takeIf { it.isNotEmpty() }?.let(viewModel::submit) }
        // A recreated view gets the current step again, which rebuilds the title and input type
        // and clears the field.
        viewModel.step.observe(viewLifecycleOwner) { step ->
            when (step) {
                FenixRemindPasswordViewModel.Step.EnterData -> title?.setText(R.string.fenix_remind_enter_data)
                FenixRemindPasswordViewModel.Step.EnterCode -> {
                    title?.text = getString(R.string.fenix_remind_enter_code, viewModel.email ?: "")
                    field?.text = null
                }
                FenixRemindPasswordViewModel.Step.NewPassword -> {
                    title?.setText(R.string.fenix_remind_new_password)
                    field?.inputVariation = FenixEditText.InputVariation.Password
                    field?.text = null
                }
                else -> fenixParent()?.showLogin(showPasswordChanged = true)
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            errorText?.isVisible = error != null
            error?.let { errorText?.setText(it) }
        }
        // The button stays disabled while a submit runs, so one step's request is not sent twice.
        viewModel.inProgress.observe(viewLifecycleOwner) { progress?.isVisible = it; next?.isEnabled = !it }
    }

    companion object {
        private const val ARG_LOGIN = "login"

        fun newInstance(login: String?) = FenixRemindPasswordPage().apply {
            arguments = Bundle().apply { putString(ARG_LOGIN, login) }
        }
    }
}
