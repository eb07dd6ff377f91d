/*
 * Supplies banner pages to a ViewPager. Each page loads its banner image, and a tap parses the
 * deeplink, reports the click and runs the resulting navigation action. With more than one banner
 * the page count is fixed at 2,000,000 and positions wrap by modulo, so the pager appears endless;
 * firstItemPosition gives a start near the middle. Reporting is gated by the isBannersShowing
 * callback set from outside.
 */
package com.mivivik.library.Modules.Office.bonusBanner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.DataSources.models.rest.DeluxeBanner
import com.mivivik.library.Events.model.ReportBannerAction
import com.mivivik.library.Events.model.ReportBannerCategory
import com.mivivik.library.Events.model.ReportBannerData
import com.mivivik.library.Events.model.ReportBannerUtil
import com.mivivik.library.applyParamsToPimUrl
import com.mivivik.library.Utility.Tools
import com.mivivik.library.databinding.ItemOfficeBannerPagerBinding
import com.bumptech.glide.request.RequestOptions

class OfficeBannerAdapter(private val mContext: Context) : PagerAdapter() {
    /**
     * Each instantiateItem call overwrites this, so it only holds the most recently created page.
     */
    private var binding: ItemOfficeBannerPagerBinding? = null
    var items: List<DeluxeBanner> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Defaults to false, so no banner reports are sent until a caller replaces it.
     */
    var isBannersShowing: () -> Boolean = { false }

    /**
     * This only divides by items.size when there are more than one banner. With 2 banners it gives
     * 1,000,000 - 500,000 = 500,000, which wraps to index 0.
     */
    val firstItemPosition: Int
        get() = if (count == INFINITE_SCROLL_MAX_ITEMS) {
            (INFINITE_SCROLL_MAX_ITEMS / 2 - INFINITE_SCROLL_MAX_ITEMS / 2 / items.size)
        } else {
            0
        }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Maps the virtual position onto a real banner; for example, position 1,000,001 with 2
        // banners gives index 1.
        val i = position % items.size
        val banner = items[i]
        binding = ItemOfficeBannerPagerBinding.inflate(LayoutInflater.from(mContext), container, false)
        binding?.apply {
            Tools.loadImage(image, banner.imageUrl.applyParamsToPimUrl().orEmpty(),
                    RequestOptions().dontAnimate().fitCenter())
            image.setOnClickListener {
                banner.deeplink?.let { deeplink ->
                    NavigationRequest.parseDeepLink(deeplink)?.let { action ->
                        if (banner.slot == "MH4") {
                            Tools.reporter.reportEnterBargainFromBanner()
                            Tools.reporter.reportClickBargainBanner()
                        }
                        val name = banner.name
                        val reportBannerData = ReportBannerData(
                                ReportBannerAction.CLICK, ReportBannerCategory.CLICK, banner.id.toString(), name.orEmpty(), "homePage" to "mainSlider ${i + 1}")
                        reportBanner(banner, reportBannerData)
                        // The navigation action runs after the reports are sent.
                        action(image)
                    }
                }
            }
        }
        // The returned root view serves as the page key, which isViewFromObject compares by
        // identity and destroyItem removes.
        container.addView(binding!!.root, 0)
        return binding!!.root
    }

    override fun getCount(): Int {
        // A single banner or none uses the real size, so there is no wrapping.
        return if (items.size > 1) INFINITE_SCROLL_MAX_ITEMS
        else items.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        return items.indexOf(`object`)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    companion object {
        const val INFINITE_SCROLL_MAX_ITEMS = 2000000
    }

    fun reportBanner(banner: DeluxeBanner, reportBannerData: ReportBannerData) {
        // A report is sent only when banners are showing, the banner has both an id and a name,
        // and ReportBannerUtil accepts its slot.
        if (isBannersShowing() && banner.id != null && banner.name != null && ReportBannerUtil.isReportDashboardBanner(banner.slot)) {
            Tools.reporter.reportBanner(reportBannerData)
        }
    }
}
