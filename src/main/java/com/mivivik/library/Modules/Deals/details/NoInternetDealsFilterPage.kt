/*
 * A page that shows a top bar title and an optional message, which it reads from its arguments.
 * newInstance stores both strings in a Bundle, onCreate copies them into fields, and onViewCreated
 * pushes them into the views that onCreateView inflated.
 */
package com.mivivik.library.Modules.Deals.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.databinding.PageDealDetailsNoInternetBinding

class NoInternetDealsFilterPage : BasePageFragment() {

    var topBarText: String? = null
    var message: String? = null

    companion object {
        const val TEXT_ARG = "text"
        const val MESSAGE_ARG = "message"

        @JvmStatic
        fun newInstance(topBarText: String?, message: String?): NoInternetDealsFilterPage {
            val fragment = NoInternetDealsFilterPage()
            val args = Bundle()
            args.putString(TEXT_ARG, topBarText)
            args.putString(MESSAGE_ARG, message)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Bundle.getString with a default returns "" when the key is missing or holds null, so
            // after this both fields are non-null.
            topBarText = arguments?.getString(TEXT_ARG, "")
            message = arguments?.getString(MESSAGE_ARG, "")
        }
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null at any other
     * time.
     */
    var bindings: PageDealDetailsNoInternetBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val result = inflateWithMenu(
                inflater,
                container,
                PageDealDetailsNoInternetBinding::inflate
        )
        bindings = result.binding
        return result.view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view be released while the fragment instance
        // lives on.
        bindings = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindings?.topBarDeals?.setName(topBarText ?: "")
        // An empty or missing message leaves the layout's own text in place.
        if (message?.isNotEmpty() == true) {
            bindings?.messageText?.text = message
        }
    }
}
