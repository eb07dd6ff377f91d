package com.mivivik.library.Pages.DeleteAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.R
import com.mivivik.library.databinding.PageDeleteAccountBinding
import com.fendedex.fenix.presentation.FenixFragment
import com.fendedex.fenix.presentation.FenixLaunchMode

/**
 * Hosts the Fenix account handling in the page's container (the Fenix module has no own
 * delete-account mode; the personal data one is the closest).
 */
class DeleteAccountPage : BasePageFragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        PageDeleteAccountBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction()
                .add(R.id.delete_account_container,
                        FenixFragment.newInstance(FenixLaunchMode.ChangePersonalInfo)).commit()
    }

    companion object {
        @JvmStatic
        fun newInstance(): DeleteAccountPage = DeleteAccountPage()
    }
}
