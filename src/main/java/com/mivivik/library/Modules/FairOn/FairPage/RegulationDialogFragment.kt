package com.mivivik.library.Modules.FairOn.FairPage

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.mivivik.library.AppConfigPreset
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.Modules.WebView.WebViewHelper

/**
 * Shows a fair document (a PDF or .ashx link, e.g. the fair statute) in a WebView, through the
 * same embedded document viewer as the WebView module. Closes itself when the document can't be
 * fetched. The statute flag changes nothing in how the document is shown.
 */
class RegulationDialogFragment : AppLibDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            settings.builtInZoomControls = true
            val url = arguments?.getString(ARG_URL) ?: ""
            WebViewHelper.fetchPage(AppConfigPreset.local("https://docs.google.com/gview?embedded=true&url=${Uri.encode(url)}"), this) { noContent ->
                if (noContent) dismissAllowingStateLoss()
            }
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        private const val ARG_URL = "url"

        @JvmStatic
        fun newInstance(url: String, statute: Boolean?): RegulationDialogFragment {
            return RegulationDialogFragment().apply {
                arguments = Bundle().apply { putString(ARG_URL, url) }
            }
        }
    }
}
