/*
 * Hosts the login form as a child fragment and passes it flags read from the owning LoginActivity.
 * On view creation it first clears a Fenix flag if the password was changed from the target app,
 * then adds the form. On each resume it shows an update dialog if the activity marks the target
 * app version invalid.
 */
package pl.fendedex.mhurt.presentation.page.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Singletons.User.LoginService
import com.fendedex.fenix.domain.auth.Fenix
import com.fendedex.fenix.presentation.FenixFragment
import pl.fendedex.mhurt.R
import pl.fendedex.mhurt.presentation.activity.login.LoginActivity

class LoginPage : BasePageFragment() {
    companion object {
        fun newInstance(): LoginPage = LoginPage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Precondition: the host must be a LoginActivity, since these casts are unchecked.
        if(((activity as LoginActivity).passWasChangedFromTargetApp)) {
            Fenix.getInstance().changePassFromTargetAppOnNavBack = false;
        }

        // The form gets false, the activity's stopAutoLogin flag and the same password-changed
        // flag checked above.
        childFragmentManager.beginTransaction()
                .add(R.id.login_container, FenixFragment.newInstance(false, (activity as LoginActivity).stopAutoLogin,
                        (activity as LoginActivity).passWasChangedFromTargetApp))
                .commit()
    }

    override fun onResume() {
        super.onResume()

        // The type check skips other hosts, and since this runs on every resume the dialog can
        // appear each time the page returns.
        if(activity is LoginActivity && !(activity as LoginActivity).targetAppVersionValid)
            LoginService.showUpdateNeededDialog()
    }
}
