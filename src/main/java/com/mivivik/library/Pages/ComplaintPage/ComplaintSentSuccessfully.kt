/*
 * Shows the page reached after a complaint is sent and routes every way out of it back to the
 * complaint list. The button, the top bar back action and the system back each request a stack
 * clear matching ComplaintListPage.
 */
package com.mivivik.library.Pages.ComplaintPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.entity.CancellationToken
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Events.navigation.NavigationWatchListener
import com.mivivik.library.Pages.ComplaintPage.list.ComplaintListPage
import com.mivivik.library.databinding.PageComplaintSendSuccesfullyBinding

class ComplaintSentSuccessfully : BasePageFragment(), NavigationWatchListener {
    companion object {
        @JvmStatic
        fun newInstance() = ComplaintSentSuccessfully()
    }

    var bindings: PageComplaintSendSuccesfullyBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // bindings holds the inflated binding until onDestroyView clears it, so later calls use
        // safe access.
        return inflateWithMenu(inflater, container, PageComplaintSendSuccesfullyBinding::inflate).also {
            bindings = it.binding
        }.view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindings?.goBackToList?.setOnClickListener {
            NavigationRequest.clearStack { it is ComplaintListPage }.go()
        }
        bindings?.topBar?.setBackAction {
            NavigationRequest.clearStack { it is ComplaintListPage }.go()
        }
    }

    /**
     * Cancelling the token with a message blocks the default back step; with no token, navigation
     * still goes to the list.
     */
    override fun onBackPressed(token: CancellationToken?) {
        token?.cancel()?.addMsg("block navigation back, go back to complaint list")
        (NavigationRequest.clearStack { it is ComplaintListPage }).go()
    }
}
