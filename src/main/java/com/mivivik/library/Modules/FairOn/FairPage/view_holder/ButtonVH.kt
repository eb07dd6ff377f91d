/*
 * Binds a page element as a button whose background is built in code from the element's colours.
 * Views are looked up by id into nullable fields, so each later step goes through ?. and skips a
 * view the layout lacks. On bind it sets margins and wires a click that forwards the element's
 * link fields to onViewClick. It then fills the icon and both text views and installs a
 * pressed/normal background with two rounded corners.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivivik.library.Modules.FairOn.FairPage.FairPageAdapter
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.NewsDetailsInformation
import com.mivivik.library.Modules.FairOn.FairUtils
import com.mivivik.library.R
import com.mivivik.library.Rest.model.fair.Element
import com.mivivik.library.Rest.model.fair.ElementType
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.html.HtmlUtils
import com.mivivik.library.fromHtmlBasic
import com.mivivik.library.hexToColorInt
import com.mivivik.library.hexToColorIntFallback
import com.mivivik.library.margin
import com.inverce.mod.core.Screen
import com.inverce.mod.integrations.support.annotations.IBinder

class ButtonVH(
    view: View,
    val onViewClick: (url: String?, deeplink: String?, urlMobile: String?, IsExternal: Boolean?, NewsDetailsInformation?) -> Unit,
) : FairPageAdapter.VH(view), IBinder<Element> {

    var root: ConstraintLayout? = view.findViewById<ConstraintLayout>(R.id.button_root)
    var fairButtonBg: ImageView? = view.findViewById<ImageView>(R.id.fair_button)
    var iconRight: TextView? = view.findViewById<TextView>(R.id.icon_right)
    var fairButtonTextInvisible: TextView? = view.findViewById<TextView>(R.id.fair_button_text_invisible)
    var fairButtonText: TextView? = view.findViewById<TextView>(R.id.fair_button_text)

    override fun onBindViewHolder(item: Element, position: Int) {
        root?.let {
            // Fixed buttons get zero top and bottom margins, with null passed for the sides. Every
            // other type takes the element's own margins through setMargins.
            if (item.type == ElementType.FIXED_BUTTON) {
                it.margin(null, 0f, null, 0f)
            } else
                setMargins(it, item)
        }
        root?.setOnClickListener {
            onViewClick(
                item.data?.url,
                item.data?.deeplinkMobile,
                item.data?.urlMobile,
                item.data?.statute,
                null
            )
        }
        // The entity wrapping matches ButtonTextVH. Here the icon view is also hidden when no code
        // is given.
        val icon = if (item.data?.iconUnicode.isNullOrEmpty().not())
            "&#x${item.data?.iconUnicode};"
        else ""
        UI.visible(iconRight, icon.isNotEmpty())
        iconRight?.text = icon.fromHtmlBasic()
        // The invisible text view gets the same text as the visible one but no colour.
        fairButtonTextInvisible?.text =
            HtmlUtils.run { (item.data?.text ?: "").fromHtmlUtilsRemoveColours() }
        fairButtonText?.text =
            HtmlUtils.run { (item.data?.text ?: "").fromHtmlUtilsRemoveColours() }
        val textColor = FairUtils.colourTextState(item.data?.textColor, item.data?.hoverTextColor)
        fairButtonText?.setTextColor(textColor)
        iconRight?.setTextColor(textColor)

        val cornerRadius = Screen.dpToPx(CORNER_RADIUS).toFloat()
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left. With the
        // 20dp value, only the top-left and bottom-right corners are rounded.
        val cornerRadiusPx =
            floatArrayOf(cornerRadius, cornerRadius, 0.0f, 0.0f, cornerRadius, cornerRadius, 0.0f, 0.0f)
        val backgroundState = GradientDrawable().apply {
            setColor((item.data?.bgColor).hexToColorInt())
            cornerRadii = cornerRadiusPx
        }

        val backgroundHoverState = GradientDrawable().apply {
            // The hover colour is converted with bgColor passed as its fallback.
            setColor((item.data?.hoverBgColor).hexToColorIntFallback(item.data?.bgColor))
            cornerRadii = cornerRadiusPx
        }

        // A state list uses the first entry that matches. The pressed entry must therefore come
        // before the wildcard, which would otherwise match every state and hide the pressed
        // colour.
        fairButtonBg?.background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), backgroundHoverState)
            addState(StateSet.WILD_CARD, backgroundState)
        }

    }

    companion object {
        private const val CORNER_RADIUS = 20f
    }
}
