/*
 * Binds a fair-page element that shows a title above a grid of buttons. The element's title goes
 * to the text view, and its button list goes to a fresh ButtonsAdapter inside a non-scrolling
 * vertical grid. A tap on any button is passed back through onViewClick.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.buttons_icons

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.R
import com.mivivik.library.Modules.FairOn.FairPage.DividerAllItemsDecoration
import com.mivivik.library.Modules.FairOn.FairPage.FairPageAdapter
import com.mivivik.library.Modules.FairOn.FairPage.NonScrollableGridLayoutManager
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.NewsDetailsInformation
import com.mivivik.library.Rest.model.fair.Element
import com.mivivik.library.databinding.PageFairButtonsBinding
import com.mivivik.library.fromHtml
import com.inverce.mod.integrations.support.annotations.IBinder

class ButtonIconsVH(
    view: View,
    val onViewClick: (String?, String?, String?, Boolean?,NewsDetailsInformation?) -> Unit,
    val fragmentVH: Fragment?
) : FairPageAdapter.VH(view),
    IBinder<Element> {

    var binding: PageFairButtonsBinding = PageFairButtonsBinding.bind(view)

    /**
     * Runs on every bind, so each bind creates a new ButtonsAdapter, layout manager and decoration
     * rather than reusing earlier ones. The fragment is set on the adapter before the recycler
     * receives it.
     */
    override fun onBindViewHolder(item: Element, position: Int) {
        setMargins(binding.root, item)
        val adapter = ButtonsAdapter(onViewClick).apply {
            fragment = fragmentVH
        }

        val data = item.data

        val title = data?.title ?: ""
        binding.textView.text = title.fromHtml()

        // A title that is null, empty or only whitespace after HTML parsing is replaced, so the
        // text view shows non-breaking spaces instead of nothing.
        if (title.fromHtml().trim().isEmpty()) {
            binding.textView.text = "<p>&nbsp;&nbsp;</p>".fromHtml()
        }

        val buttons = data?.buttons ?: arrayListOf()
        adapter.data = buttons

        // at most two columns
        val spanCount = data?.numberColumns?.takeIf { it > 0 }?.let { minOf(2, it) } ?: 2

        // The span count is capped at two: numberColumns 3 gives 2, 1 gives 1, and 0, a negative
        // value or null gives 2.
        binding.buttonsRecycler.apply {
            layoutManager = NonScrollableGridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
            this.adapter = adapter
            ContextCompat.getDrawable(
                context,
                R.drawable.divider_transparent
            )?.let {
                // Existing decorations are cleared first because a rebound holder keeps the same
                // recycler, and adding without clearing would stack dividers. When the drawable
                // cannot be loaded, nothing is removed or added.
                while (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(
                    DividerAllItemsDecoration(
                        it
                    )
                )
            }
        }
    }
}
