/*
 * Renders each Button of a fair buttons block as a tappable row. The title and arrow colours, a
 * badge, a two-state background and an icon are all built from the button's colour strings. A tap
 * forwards its url, deeplinkMobile and urlMobile to onViewClick, with the last two arguments null.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.buttons_icons

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import androidx.fragment.app.Fragment
import com.mivivik.library.Core.adapters.base.VH
import com.mivivik.library.R
import com.mivivik.library.Rest.model.fair.Button
import com.mivivik.library.databinding.ItemFairButtonIconBinding
import com.mivivik.library.fromHtml
import com.mivivik.library.hexToColorInt
import com.mivivik.library.hexToColorIntFallback
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.NewsDetailsInformation
import com.inverce.mod.core.Screen
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

@Suppress("CheckResult")
class ButtonsAdapter(
var onViewClick: (String?, String?, String?, Boolean?,NewsDetailsInformation?) -> Unit
) : MultiRecyclerAdapter<Any>() {
    /**
     * Must be set before binding starts, because each bind passes its current value to the icon
     * view.
     */
    var fragment: Fragment? = null
    private fun bindBanner(vh: VH, item: Button, position: Int) {
        with(ItemFairButtonIconBinding.bind(vh.itemView)) {
            // The title text and the arrow tint share one ColorStateList: the hover colour while
            // pressed and the regular colour otherwise.
            val states = colourTextState(item.textColor, item.hoverTextColor)
            root.setOnClickListener {
                onViewClick(
                    item.url,
                    item.deeplinkMobile,
                    item.urlMobile,
                    null,
                    null,
                )
            }
            title.text = item.text?.fromHtml() ?: ""
            title.setTextColor(states)
            arrow.imageTintList = states
            badge.text = item.textBadge?.fromHtml() ?: ""
            badge.setTextColor(item.colorBadge.hexToColorInt())
            badge.setBackgroundColor(item.bgBadge.hexToColorInt())

            // Runs after layout, when lineCount and layout are available. It rewrites the badge
            // text with an explicit newline at each wrap point, so laid-out lines "Big " and
            // "sale" become "Big \nsale". The result is a plain String, so any spans from the HTML
            // are dropped.
            badge.post {

                val lines = mutableListOf<CharSequence>()
                val lineCount = badge.lineCount

                for (i in 0 until lineCount) {
                    val lineStart = badge.layout.getLineStart(i)
                    val lineEnd = badge.layout.getLineEnd(i)
                    val lineText = badge.text.subSequence(lineStart, lineEnd)
                    // Dodajemy znak nowej linii na końcu każdej linii, oprócz ostatniej
                    if (i < lineCount - 1) {
                        lines.add("$lineText\n")
                    } else {
                        lines.add(lineText)
                    }

                }
                val modifiedString = lines.joinToString(separator = "")
                badge.text = modifiedString
            }


            // The stroke width is in dp and defaults to 1 when borderWeight is null; both shapes
            // use it.
            val border = item.borderWeight?.toFloat()?:1f
            val shapePress = GradientDrawable().apply {
                val rSmall = Screen.dpToPx(20f).toFloat()
                setColor(item.bgColor.hexToColorInt(R.color.transparent))
                // Only the top-left and bottom-right corners get the 20 dp radius; the other two
                // stay square.
                cornerRadii = floatArrayOf(
                    rSmall, rSmall, // top-left
                    0f, 0f,  // top-right
                    rSmall, rSmall, // bottom-right
                    0f, 0f  // bottom-left
                )
                setStroke(
                    Screen.dpToPx(border), item.borderColor.hexToColorInt(R.color.transparent),
                )
            }
            val shapeNonPressed = GradientDrawable().apply {
                val rSmall = Screen.dpToPx(20f).toFloat()
                // Missing hover colours are converted with the normal bgColor and borderColor as
                // fallbacks.
                setColor(item.hoverBgColor.hexToColorIntFallback(item.bgColor))
                cornerRadii = floatArrayOf(
                    rSmall, rSmall, // top-left
                    0f, 0f,  // top-right
                    rSmall, rSmall, // bottom-right
                    0f, 0f  // bottom-left
                )
                setStroke(
                    Screen.dpToPx(border), item.hoverBorderColor.hexToColorIntFallback(item.borderColor),
                )
            }

            // The first matching state wins, so the pressed entry must come before WILD_CARD,
            // which matches every state. Pressed shows the hover-coloured shape, and every other
            // state shows the normal one.
            val drawableSelector = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), shapeNonPressed)
                addState(StateSet.WILD_CARD, shapePress)
            }
            background.background = drawableSelector

            // Returning false leaves the touch unconsumed, so the click listener set above still
            // fires.
            root.setOnTouchListener { _, _ ->
               false
            }
            imageFontAwesome.bind(item,fragment)

        }
    }

    init {
        // Items that are Button are inflated from item_fair_button_icon, bound by bindBanner and
        // held in the generic VH.
        register({ it is Button }, this::bindBanner, ::VH, R.layout.item_fair_button_icon)
    }
}
