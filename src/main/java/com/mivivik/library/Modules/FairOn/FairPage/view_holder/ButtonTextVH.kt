/*
 * Binds one page element as a tappable text row with an optional trailing icon glyph, using view
 * binding for the layout. On bind it applies the element's margins and wires a click on the whole
 * row that hands the element's link fields to onViewClick. It then renders the HTML text with its
 * colours stripped and gives the text and the icon one colour built from the normal and hover
 * values.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder

import android.view.View
import com.mivivik.library.Modules.FairOn.FairPage.FairPageAdapter
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.NewsDetailsInformation
import com.mivivik.library.Modules.FairOn.FairUtils
import com.mivivik.library.Rest.model.fair.Element
import com.mivivik.library.Utility.html.HtmlUtils
import com.mivivik.library.databinding.PageFairButtonTextBinding
import com.mivivik.library.fromHtmlBasic
import com.inverce.mod.integrations.support.annotations.IBinder

class ButtonTextVH(
    view: View,
    val onViewClick: (url: String?, deeplink: String?, urlMobile: String?, IsExternal: Boolean?, NewsDetailsInformation?) -> Unit,
) : FairPageAdapter.VH(view), IBinder<Element> {

    var binding = PageFairButtonTextBinding.bind(view)

    override fun onBindViewHolder(item: Element, position: Int) {
        setMargins(binding.root, item)
        // The statute value fills the IsExternal slot of the callback, and the last argument is
        // always null here.
        binding.root.setOnClickListener {
            onViewClick(
                item.data?.url,
                item.data?.deeplinkMobile,
                item.data?.urlMobile,
                item.data?.statute,
                null
            )
        }

        binding.textView.text = HtmlUtils.run { (item.data?.text ?: "").fromHtmlUtilsRemoveColours() }.trim()
        // iconUnicode is read as a hex code point and wrapped as an HTML entity. For example,
        // "f054" becomes "&#xf054;", which fromHtmlBasic renders as one glyph. A null or empty
        // value gives no icon.
        val icon = if (item.data?.iconUnicode.isNullOrEmpty().not())
            "&#x${item.data?.iconUnicode};"
        else ""
        binding.iconRight.text = icon.fromHtmlBasic()

        // Text and icon receive the same value, so they always match.
        val textColor = FairUtils.colourTextState(item.data?.textColor, item.data?.hoverTextColor)
        binding.iconRight.setTextColor(textColor)
        binding.textView.setTextColor(textColor)

        println(item.data?.text)
    }
}
