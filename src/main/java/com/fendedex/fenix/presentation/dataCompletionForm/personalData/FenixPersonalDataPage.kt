/*
 * Loads the logged user's name and e-mail from the API into two fields, saves them back, and
 * revokes the user's access to the app. Each action runs in the fragment's lifecycle scope against
 * the REST API, with the token read at call time. Every outcome, whether a success text or a
 * failure, goes through show into one message view. A revoke that succeeds calls the host's
 * session-expired callback instead.
 */
package com.fendedex.fenix.presentation.dataCompletionForm.personalData

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.fendedex.fenix.R
import com.fendedex.fenix.data.model.UserData
import com.fendedex.fenix.domain.auth.Fenix
import com.fendedex.fenix.presentation.core.FenixBaseFragment
import com.fendedex.fenix.presentation.views.FenixEditText
import kotlinx.coroutines.launch

/**
 * The logged user's personal data, read from and saved to the user form; the account can be
 * deleted here too (access to the app is revoked and the session ends).
 */
class FenixPersonalDataPage : FenixBaseFragment(R.layout.fenix_personal_data_page) {
    /**
     * Looked up from the current view on each read, so these are null before the view exists or
     * after it is gone.
     */
    private val name: FenixEditText? by findView(R.id.fenix_personal_data_name)
    private val email: FenixEditText? by findView(R.id.fenix_personal_data_email)
    private val message: TextView? by findView(R.id.fenix_personal_data_message)
    private val save: Button? by findView(R.id.fenix_personal_data_save)
    private val delete: Button? by findView(R.id.fenix_personal_data_delete)

    /**
     * Read on each use, so the next call sees a change of login or a logout.
     */
    private val token get() = Fenix.instance.credentials.logged?.token ?: ""
    private val api get() = Fenix.instance.restClient.restApi

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        save?.setOnClickListener { save() }
        delete?.setOnClickListener { delete() }
        lifecycleScope.launch {
            api.requiredFields(token).use({ data ->
                name?.text = data?.name
                email?.text = data?.email
            }, { show(it.exceptionMessage) }, { show(null) })
        }
    }

    private fun save() {
        lifecycleScope.launch {
            api.saveUserData(token, UserData(name?.text, email?.text))
                .use({ show(getString(R.string.fenix_personal_data_saved)) }, { show(it.exceptionMessage) }, { show(null) })
        }
    }

    private fun delete() {
        lifecycleScope.launch {
            api.revokeUserApplicationAccess(token)
                .use({ Fenix.instance.sessionExpired?.invoke() }, { show(it.exceptionMessage) }, { show(null) })
        }
    }

    /**
     * A null text (no message from the API, or a failed call) shows the generic failure string.
     */
    private fun show(text: String?) {
        message?.text = text ?: getString(R.string.fenix_personal_data_failed)
        message?.isVisible = true
    }

    companion object {
        fun newInstance() = FenixPersonalDataPage()
    }
}
