/*
 * Binds a page element as a header whose text is rendered from HTML through view binding. The only
 * branch is on margins.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder

import android.view.View
import com.mivivik.library.Modules.FairOn.FairPage.FairPageAdapter
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.NewsDetailsInformation
import com.mivivik.library.Rest.model.fair.Element
import com.mivivik.library.Rest.model.fair.ElementType
import com.mivivik.library.databinding.PageFairHeaderBinding
import com.mivivik.library.fromHtml
import com.mivivik.library.margin
import com.inverce.mod.integrations.support.annotations.IBinder

class HeaderVH(
    view: View,
    val onViewClick: (url: String?, deeplink: String?, urlMobile: String?, IsExternal: Boolean?, NewsDetailsInformation?) -> Unit,
) : FairPageAdapter.VH(view), IBinder<Element> {

    var binding = PageFairHeaderBinding.bind(view)

    override fun onBindViewHolder(item: Element, position: Int) {
        // HEADER_NO_BOTTOM_MARGIN keeps the element's left, top and right margins but forces the
        // bottom to 0. Any other type takes all margins through setMargins. A null text is shown
        // as empty.
        if (item.type == ElementType.HEADER_NO_BOTTOM_MARGIN) {
            binding.root.margin(
                item.marginLeftDp,
                item.marginTopDp,
                item.marginRightDp,
                0.0f,
            )
        } else {
            setMargins(binding.root, item)
        }
        binding.textView.text = (item.data?.text ?: "").fromHtml()
    }
}
