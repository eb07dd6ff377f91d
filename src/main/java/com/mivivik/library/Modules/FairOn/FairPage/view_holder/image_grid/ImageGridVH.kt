/*
 * Binds an image-grid section of a fair page. It sets margins and an HTML title, then fills a
 * nested two-column vertical grid with the element's buttons. A fresh ImageGridAdapter does the
 * filling and shares this holder's onViewClick. Each bind builds a new adapter and layout manager,
 * so no adapter state carries over from a previous item.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.image_grid

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.mivivik.library.Modules.FairOn.FairPage.DividerAllItemsDecoration
import com.mivivik.library.Modules.FairOn.FairPage.FairPageAdapter
import com.mivivik.library.Modules.FairOn.FairPage.NonScrollableGridLayoutManager
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.NewsDetailsInformation
import com.mivivik.library.R
import com.mivivik.library.Rest.model.fair.Button
import com.mivivik.library.Rest.model.fair.Element
import com.mivivik.library.databinding.PageFairImageGridBinding
import com.mivivik.library.fromHtml
import com.inverce.mod.integrations.support.annotations.IBinder

class ImageGridVH(
        view: View,
        val onViewClick: (
                url: String?,
                deeplinkMobile: String?,
                urlMobile: String?,
                isActionButtonFromNews: Boolean?,
                newsDetailsInformation: NewsDetailsInformation?
        ) -> Unit
) : FairPageAdapter.VH(view), IBinder<Element> {

    var binding = PageFairImageGridBinding.bind(view)

    override fun onBindViewHolder(item: Element, position: Int) {
        setMargins(binding.root, item)
        val imageGridAdapter = ImageGridAdapter(onViewClick)

        binding.textView.text = (item.data?.title ?: "").fromHtml()
        // A missing data or buttons list gives an empty grid.
        val data: List<Button> = item.data?.buttons ?: mutableListOf()
        imageGridAdapter.setData(data)

        val rv = binding.imageGridRecycler
        // With two spans, buttons fill each row left to right before moving down.
        rv.layoutManager = NonScrollableGridLayoutManager(rv.context, 2, GridLayoutManager.VERTICAL, false)
        rv.adapter = imageGridAdapter
        // If the divider drawable cannot be loaded, decorations are left as they are, including
        // any from an earlier bind.
        ContextCompat.getDrawable(rv.context, R.drawable.divider_transparent)?.also { dr ->
            while (rv.itemDecorationCount > 0) rv.removeItemDecorationAt(0)
            rv.addItemDecoration(DividerAllItemsDecoration(dr))
        }
    }
}
