/*
 * Inflates the page layout and, on the first view creation, adds a FenixFragment in
 * ChangePersonalInfo mode as a child fragment in change_personal_info_container.
 */
package com.mivivik.library.Pages.ChangePersonalInformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.R
import com.mivivik.library.databinding.PageChangePersonalInformationBinding
import com.fendedex.fenix.presentation.FenixFragment
import com.fendedex.fenix.presentation.FenixLaunchMode

/**
 * Hosts the Fenix personal data change in the page's container.
 */
class ChangePersonalInformationPage : BasePageFragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        PageChangePersonalInformationBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child fragment manager restores its fragments after recreation. This check keeps a
        // second FenixFragment from being added on top of the restored one.
        if (childFragmentManager.findFragmentById(R.id.change_personal_info_container) == null) {
            // commit() is asynchronous, so the child fragment is attached after this method
            // returns.
            childFragmentManager.beginTransaction()
                    .add(R.id.change_personal_info_container,
                            FenixFragment.newInstance(FenixLaunchMode.ChangePersonalInfo)).commit()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ChangePersonalInformationPage = ChangePersonalInformationPage()
    }
}
