/*
 * Renders an Element's news HTML in a WebView, with the section title shown above it. Each bind
 * applies margins and reconfigures the WebView for JavaScript and zoom. It then picks the mobile
 * content if that is non-empty, and loads the chosen HTML as UTF-8.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.news_details

import android.view.View
import android.webkit.WebChromeClient

import com.mivivik.library.Modules.FairOn.FairPage.FairPageAdapter
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.NewsDetailsInformation
import com.mivivik.library.Rest.model.fair.Element
import com.mivivik.library.databinding.PageFairNewsDetailsBinding
import com.mivivik.library.fromHtml
import com.inverce.mod.integrations.support.annotations.IBinder

class NewsDetailsVH(view: View, val onViewClick: (String, String, String, Boolean, NewsDetailsInformation) -> Unit, val sectionTitle: String) : FairPageAdapter.VH(view), IBinder<Element> {

    var binding = PageFairNewsDetailsBinding.bind(view)

    override fun onBindViewHolder(item: Element, position: Int) {
        setMargins(binding.root, item)

        with(binding) {
            newsSectionTitle.text = sectionTitle.fromHtml()

            webView.webChromeClient = WebChromeClient()

            webView.settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = false
                setUseWideViewPort(true)
                setSupportZoom(true)
                setBuiltInZoomControls(true)
                // Pinch zoom stays available while the on-screen zoom buttons are hidden.
                setDisplayZoomControls(false)
            }

            // Prefer the mobile content when it is present and not empty
            val isMobileContent = item.newsElement?.fullContentMobile?.length ?: 0 > 0
            // If both contents are null, the WebView loads an empty string.
            val webViewData = if (isMobileContent) item.newsElement?.fullContentMobile ?: "" else item.newsElement?.fullContent
                    ?: ""

            webView.loadDataWithBaseURL(null, webViewData, "text/html", "UTF-8", null)
        }
    }
}
