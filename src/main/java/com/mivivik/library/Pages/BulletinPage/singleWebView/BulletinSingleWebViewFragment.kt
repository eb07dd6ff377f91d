/*
 * Shows one bulletin page inside a WebView. onViewCreated reads the page URL and report details
 * from the arguments, binds the view and asks the ViewModel to download the page's SVG. It then
 * observes the progress and SVG LiveData and configures the WebView. Each SVG that arrives is
 * wrapped in HTML and loaded, and taps on links inside it are intercepted.
 */
package com.mivivik.library.Pages.BulletinPage.singleWebView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mivivik.library.Actions.ActionUrl
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Modules.Offer.BulletinReportInfo
import com.mivivik.library.Pages.BulletinPage.BulletinRepository
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.FragmentBulletinSingleWebViewBinding
import com.inverce.mod.core.Log

class BulletinSingleWebViewFragment : Fragment() {

    /**
     * Scoped to this fragment, so the ViewModel and its last SVG outlive view recreation, and the
     * svgString observer reloads that SVG into the new WebView.
     */
    private val viewModel: BulletinSingleWebViewViewModel by lazy {
        ViewModelProvider(this).get(BulletinSingleWebViewViewModel::class.java)
    }

    /**
     * Non-null only between onViewCreated and onDestroyView; every use is a safe call.
     */
    var bindings: FragmentBulletinSingleWebViewBinding? = null

    /**
     * Filled from the arguments and passed with each deep link.
     */
    private var bulletinReportInfo = BulletinReportInfo()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bulletin_single_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are read only when the "object" key exists; otherwise the URL is empty and the
        // report fields keep their defaults.
        val fileUrl = arguments?.takeIf { it.containsKey("object") }?.run {
            bulletinReportInfo.bulletinName = getString("name").toString()
            bulletinReportInfo.bulletinPage = getInt("page")
            bulletinReportInfo.bulletinCategory = getString("category").toString()
            return@run getString("object").toString()
        } ?: ""
        // Assigned before the observers and WebView setup run, because they reach the views only
        // through it.
        bindings = FragmentBulletinSingleWebViewBinding.bind(view)
        viewModel.getFile(fileUrl)
        observeData()
        setupWebLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    private fun observeData() {
        viewModel.progress.observe(viewLifecycleOwner, Observer { progress ->
            progress ?: return@Observer
            UI.visible(bindings?.progressBar, progress)
        })
        viewModel.svgString.observe(viewLifecycleOwner, Observer { svgString ->
            svgString ?: return@Observer
            loadUrlToWebView(svgString)
        })
    }

    private fun loadUrlToWebView(svgString: String) {
        // The SVG is wrapped into a page by the repository and loaded with BASE_URL as its base.
        val htmlBody = BulletinRepository.getHTMLBody(svgString)
        bindings?.bulletinWebView?.loadDataWithBaseURL(
            BASE_URL,
            htmlBody,
            "text/html",
            "UTF-8",
            null
        )
    }

    private fun setupWebLayout() {
        bindings?.bulletinWebView?.apply {
            clearCache(true)
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Wide viewport, overview mode and an initial scale of 1 start the page zoomed out to
            // fit, and pinch zoom works without on-screen buttons.
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            setInitialScale(1)
        }?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                val link = request?.url?.toString() ?: ""
                Log.v("Bulletin", "fromWeb $link")
                return handleLinks(view, link)
            }

            override fun shouldOverrideUrlLoading(view: WebView, link: String?): Boolean {
                Log.v("Bulletin", "fromWeb2 $link")
                return handleLinks(view, link)
            }
        }
        bindings?.bulletinWebView?.webChromeClient = WebChromeClient()
    }

    // Deep links are handled in-app with the fragment's view, other http links are opened as URLs.
    private fun handleLinks(view: WebView, link: String?): Boolean {
        when {
            link?.startsWith("fendedex://mhurt") == true -> getDeepLink(link)?.invoke(this.view)
            link?.contains("http") == true -> ActionUrl(link).invoke(view)
        }
        // Returning true stops the WebView from navigating, so links matching neither branch are
        // dropped. The prefix check runs first, so a deep link containing "http" is never opened
        // as a URL.
        return true
    }

    /**
     * A null result means the deep link is ignored.
     */
    private fun getDeepLink(link: String): IAction? {
       return NavigationRequest.parseDeepLink(link, bulletinReportInfo)
    }

    companion object {
        /**
         * Relative references in the generated HTML resolve against the app's web assets folder.
         */
        const val BASE_URL = "file:///android_asset/web/"
    }

}
