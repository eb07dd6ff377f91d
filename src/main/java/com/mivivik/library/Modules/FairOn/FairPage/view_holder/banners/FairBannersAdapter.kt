package com.mivivik.library.Modules.FairOn.FairPage.view_holder.banners

import com.mivivik.library.Core.adapters.base.VH
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.NewsDetailsInformation
import com.mivivik.library.Modules.FairOn.FairUtils
import com.mivivik.library.R
import com.mivivik.library.Rest.model.fair.FairBanner
import com.mivivik.library.databinding.ItemFairBannerBinding
import com.inverce.mod.core.Screen
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

/**
 * Horizontal fair banners. A banner fills the screen width less the element margins; logos share
 * it, limit to a screen. The list height follows the loaded image's aspect ratio through
 * onHeightChanged. canScrollLeft and canScrollRight change nothing here: BannersVH shows the
 * arrows.
 */
class FairBannersAdapter(
        val onViewClick: (url: String?, deeplinkMobile: String?, urlMobile: String?, isActionButtonFromNews: Boolean?, newsDetailsInformation: NewsDetailsInformation?) -> Unit,
        val onHeightChanged: (height: Int?) -> Unit,
        val marginLeftPx: Int,
        val marginRightPx: Int,
        val isLogo: Boolean,
        val limit: Int,
        val canScrollLeft: Boolean,
        val canScrollRight: Boolean
) : MultiRecyclerAdapter<Any>() {

    init {
        register({ it is FairBanner }, ::bindBanner, ::VH, R.layout.item_fair_banner)
    }

    private fun bindBanner(vh: VH, banner: FairBanner, position: Int) {
        val width = (Screen.getScreenSize().x - marginLeftPx - marginRightPx) / (if (isLogo) limit else 1)
        vh.itemView.layoutParams = vh.itemView.layoutParams.apply { this.width = width }
        ItemFairBannerBinding.bind(vh.itemView).apply {
            root.setOnClickListener {
                // Banners are not news action buttons, so the news flag and details are null.
                onViewClick(banner.bannerUrl, banner.deeplinkMobile, banner.urlMobileBanner, null, null)
            }
            // The size is read first; the image is loaded into the view once the height is known.
            FairUtils.loadImageNoPlaceholder(bannerImage, banner.bannersSrc, width) { aspectRatio ->
                onHeightChanged((width / aspectRatio).toInt())
                FairUtils.loadImage(bannerImage, banner.bannersSrc)
            }
        }
    }
}
