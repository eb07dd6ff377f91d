/*
 * Binds an Element's title and body into a fair page description row, turning both from HTML into
 * display text and hiding the title view when there is no title text.
 */
package com.mivivik.library.Modules.FairOn.FairPage

import android.util.TypedValue
import android.view.View
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.NewsDetailsInformation
import com.mivivik.library.Rest.model.fair.Element
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.PageFairDescriptionBinding
import com.mivivik.library.fromHtml
import com.inverce.mod.integrations.support.annotations.IBinder

class DescriptionVH(
    view: View,
    val onViewClick: (id: String, name: String, categoryType: String, isOpenOffline: Boolean, suffixLinkDetainInfo: NewsDetailsInformation?) -> Unit,
    val isTitle: Boolean
) : FairPageAdapter.VH(view), IBinder<Element> {
    var binding: PageFairDescriptionBinding = PageFairDescriptionBinding.bind(view)
    override fun onBindViewHolder(item: Element, position: Int) {
        setMargins(binding.root, item)
        val title = item.data?.title ?: ""
        val description = item.data?.text ?: ""
        // The element's textSize is used only when isTitle is true. It then sets the title size in
        // sp and is passed to fromHtml; otherwise fromHtml gets null.
        val textSize = if (isTitle) item.data?.textSize else null
        if (textSize != null) {
            binding.textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        }
        binding.textViewTitle.text = title.fromHtml(textSize)
        // A null data or title becomes an empty string here, so the title view is hidden in that
        // case too.
        UI.visible(binding.textViewTitle, title.length > 0)
        binding.textView.text = description.fromHtml()
    }
}
