package com.fendedex.fenix.presentation.password.change

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.fendedex.fenix.R
import com.fendedex.fenix.data.model.password.reset.UserChangePasswordRequest
import com.fendedex.fenix.domain.auth.Fenix
import com.fendedex.fenix.presentation.core.FenixBaseFragment
import com.fendedex.fenix.presentation.views.FenixEditText
import kotlinx.coroutines.launch

/**
 * Sets a new password with the current one: after a login that requires it (with that login's
 * token; the login page then comes back saying so), or from the host app (the logged user's token;
 * the session then ends and the new password logs in).
 */
class FenixChangePasswordPage : FenixBaseFragment(R.layout.fenix_change_password_page) {
    private val oldPassword: FenixEditText? by findView(R.id.fenix_change_password_old)
    private val newPassword: FenixEditText? by findView(R.id.fenix_change_password_new)
    private val errorText: TextView? by findView(R.id.fenix_change_password_error)
    private val save: Button? by findView(R.id.fenix_change_password_save)
    private val progress: View? by findView(R.id.fenix_change_password_progress)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        save?.setOnClickListener { change(oldPassword?.text ?: "", newPassword?.text ?: "") }
    }

    private fun change(old: String, new: String) {
        val required = arguments?.getString(ARG_TOKEN)
        val token = required ?: Fenix.instance.credentials.logged?.token ?: ""
        progress?.isVisible = true
        errorText?.isVisible = false
        lifecycleScope.launch {
            val message = Fenix.instance.restClient.restApi.userChangePassword(token, UserChangePasswordRequest(old, new))
                .use({ null }, { it.exceptionMessage ?: getString(R.string.fenix_remind_password_refused) }, { getString(R.string.fenix_remind_password_refused) })
            progress?.isVisible = false
            when {
                message != null -> {
                    errorText?.text = message
                    errorText?.isVisible = true
                }
                required != null -> fenixParent()?.showLogin(showPasswordChanged = true)
                else -> {
                    Fenix.instance.passwordChanged = true
                    Fenix.instance.sessionExpired?.invoke()
                }
            }
        }
    }

    companion object {
        private const val ARG_TOKEN = "token"

        /** token: the token of a login that requires the change; null for the logged user. */
        fun newInstance(token: String?) = FenixChangePasswordPage().apply {
            arguments = Bundle().apply { putString(ARG_TOKEN, token) }
        }
    }
}
