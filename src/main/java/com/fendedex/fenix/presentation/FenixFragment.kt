/*
 * Hosts the module's pages as child fragments inside a FrameLayout that it creates with a fixed
 * id. The launch mode and flags come from the arguments set by one of the two newInstance
 * factories. firstPage turns them into the first page, which is added without a back-stack entry.
 * navigate pushes further pages with one entry each, popBack pops one of them, and showLogin
 * empties the stack and puts a fresh login page at the root.
 */
package com.fendedex.fenix.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fendedex.fenix.domain.navigation.FenixNavigator
import com.fendedex.fenix.presentation.dataCompletionForm.personalData.FenixPersonalDataPage
import com.fendedex.fenix.presentation.login.FenixLoginPage
import com.fendedex.fenix.presentation.password.change.FenixChangePasswordPage

/**
 * Hosts the module's pages in its own container; the first page depends on the launch mode and
 * the others are pushed on its back stack.
 */
class FenixFragment : Fragment(), FenixNavigator {

    /**
     * A missing argument, or a value of another type, falls back to Login.
     */
    val launchMode: FenixLaunchMode
        get() = (arguments?.getSerializable(ARG_LAUNCH_MODE) as? FenixLaunchMode) ?: FenixLaunchMode.Login

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = CONTAINER_ID }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs only on a first creation. After a restore, the child fragment manager brings
        // its pages back itself, and replacing here would reset the user to the first page.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(CONTAINER_ID, firstPage())
                .commit()
        }
    }

    private fun firstPage(): Fragment {
        // With no arguments, every flag reads false, which is the getBoolean default.
        val args = arguments ?: Bundle()
        return when (launchMode) {
            FenixLaunchMode.Login -> FenixLoginPage.newInstance(
                showPasswordChanged = args.getBoolean(ARG_SHOW_PASSWORD_CHANGED),
                stopAutoLogin = args.getBoolean(ARG_STOP_AUTO_LOGIN),
                ignoreChangePassNotification = args.getBoolean(ARG_IGNORE_PASS_CHANGE_NOTIFICATION),
            )
            FenixLaunchMode.ChangePassword -> FenixChangePasswordPage.newInstance(null)
            FenixLaunchMode.ChangePersonalInfo -> FenixPersonalDataPage.newInstance()
        }
    }

    override fun navigate(fragment: Fragment) {
        // Each pushed page adds one back-stack entry, so popBack returns to the page shown before
        // it.
        childFragmentManager.beginTransaction()
            .replace(CONTAINER_ID, fragment)
            .addToBackStack(null)
            .commit()
    }

    /** Clears the pushed pages and shows the login page afresh. */
    fun showLogin(showPasswordChanged: Boolean) {
        // A null name with the inclusive flag pops every entry, so the login page put in next
        // becomes the root and popBack then returns false; stopAutoLogin is always true here.
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        childFragmentManager.beginTransaction()
            .replace(CONTAINER_ID, FenixLoginPage.newInstance(showPasswordChanged = showPasswordChanged, stopAutoLogin = true))
            .commit()
    }

    /** Pops the last page; false when only the first one is left. */
    fun popBack(): Boolean {
        // Zero entries means only the first page is shown, since firstPage and showLogin add it
        // without an entry.
        if (childFragmentManager.backStackEntryCount == 0) return false
        childFragmentManager.popBackStack()
        return true
    }

    companion object {
        // Outside the range of generated view ids and of aapt's ids.
        private const val CONTAINER_ID = 0x01fe0001
        private const val ARG_LAUNCH_MODE = "fenix.launch_mode"
        private const val ARG_SHOW_PASSWORD_CHANGED = "fenix.show_password_changed"
        private const val ARG_STOP_AUTO_LOGIN = "fenix.stop_auto_login"
        private const val ARG_IGNORE_PASS_CHANGE_NOTIFICATION = "fenix.ignore_pass_change_notification"

        @JvmStatic
        fun newInstance(
            showPasswordChanged: Boolean,
            stopAutoLogin: Boolean,
            ignoreChangePassNotification: Boolean,
        ) = FenixFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_LAUNCH_MODE, FenixLaunchMode.Login)
                putBoolean(ARG_SHOW_PASSWORD_CHANGED, showPasswordChanged)
                putBoolean(ARG_STOP_AUTO_LOGIN, stopAutoLogin)
                putBoolean(ARG_IGNORE_PASS_CHANGE_NOTIFICATION, ignoreChangePassNotification)
            }
        }

        @JvmStatic
        fun newInstance(launchMode: FenixLaunchMode) = FenixFragment().apply {
            // Only the mode is stored, so when it is Login, firstPage reads every flag as false.
            arguments = Bundle().apply { putSerializable(ARG_LAUNCH_MODE, launchMode) }
        }
    }
}
