/*
 * Hosts the change-password flow: the layout is inflated as-is, and once the view exists a
 * FenixFragment in ChangePassword mode is placed in its container.
 */
package com.mivivik.library.Pages.ChangePassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.R
import com.fendedex.fenix.domain.auth.Fenix
import com.fendedex.fenix.presentation.FenixFragment
import com.fendedex.fenix.presentation.FenixLaunchMode

class ChangePasswordPage : BasePageFragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.page_change_password, container, false)

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets this flag on the Fenix singleton before the child fragment is added.
        Fenix.getInstance().changePassFromTargetAppOnNavBack = true
        // Adds the child only when the container is empty, so recreating the page does not add a
        // second copy.
        if (childFragmentManager.findFragmentById(R.id.change_password_container) == null) {
            childFragmentManager.beginTransaction()
                    .add(R.id.change_password_container,
                            FenixFragment.newInstance(FenixLaunchMode.ChangePassword)).commit()
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(): ChangePasswordPage {
            val f = ChangePasswordPage()

            return f
        }
    }
}
