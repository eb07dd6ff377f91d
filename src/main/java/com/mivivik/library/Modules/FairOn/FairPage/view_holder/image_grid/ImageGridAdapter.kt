/*
 * Adapter for the cells of the image grid. Each Button item is bound to the item_fair_image_grid
 * layout, which shows its image and HTML-rendered description. Tapping a cell sends the button's
 * url, deeplinkMobile and urlMobile to onViewClick, with null for both news arguments.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.image_grid

import com.mivivik.library.Core.adapters.base.VH
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.NewsDetailsInformation
import com.mivivik.library.Modules.FairOn.FairUtils
import com.mivivik.library.R
import com.mivivik.library.Rest.model.fair.Button
import com.mivivik.library.databinding.ItemFairImageGridBinding
import com.mivivik.library.fromHtml
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class ImageGridAdapter(
        var onViewClick: (url: String?, deeplinkMobile: String?, urlMobile: String?, isActionButtonFromNews: Boolean?, newsDetailsInformation: NewsDetailsInformation?) -> Unit
) : MultiRecyclerAdapter<Any>() {

    init {
        // The predicate sends Button items to bindBanner with the grid cell layout.
        register({it is Button}, ::bindBanner, ::VH, R.layout.item_fair_image_grid)
    }

    private fun bindBanner(vh: VH, banner: Button, position: Int) {
        ItemFairImageGridBinding.bind(vh.itemView).apply {
            root.setOnClickListener {
                onViewClick(banner.url, banner.deeplinkMobile, banner.urlMobile, null,  null)
            }
            // A null desc sets an empty string, so a recycled cell never keeps a previous banner's
            // text.
            imageDesc.text = banner.desc?.let { it.fromHtml() } ?: ""

            FairUtils.loadImage(image, banner.imageSrc)
        }
    }
}
