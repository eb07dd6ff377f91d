/*
 * Binds one news Element to the fairNewsItem view, hiding the row when the element has no tags. On
 * a full bind it passes adapter and scroll callbacks to the view. It also installs a hook that
 * records where the inner news list sits relative to the outer RecyclerView. A SetPagePerItems
 * payload instead only changes which page of items is shown.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.news

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Modules.FairOn.FairPage.FairPageAdapter
import com.mivivik.library.Rest.model.fair.Element
import com.mivivik.library.Utility.Screen
import com.mivivik.library.databinding.PageFairNewsBinding
import com.inverce.mod.integrations.support.annotations.IBinder

/**
 *    ViewHolder for binding news list user interface.
 *
 * @param view
 * @param onViewClick handles view clicking.
 * @param fragment
 * @param requestAdapterPosition
 * @param itemsSizeInMainAdapter the number of all items in the main adapter.
 * @param mainAdapter
 * @param recyclerView
 */
class NewsVH(
    view: View,
    val onViewClick: (action: String?, resultType: String?, content: String?, autoScroll: Boolean?, newsDetails: NewsDetailsInformation?) -> Unit,
    val fragment: Fragment?,
    val requestAdapterPosition: (position: Int, offset: Int) -> Unit,
    val itemsSizeInMainAdapter: Int,
    val mainAdapter: FairPageAdapter,
    val recyclerView: RecyclerView?
) : FairPageAdapter.VH(view), IBinder<Element> {

    val binding = PageFairNewsBinding.bind(view)

    /**
     * Forwards the host's pause to the inner view.
     */
    fun onPause() {
        binding.fairNewsItem.onPause()
    }

    override fun onBindViewHolder(item: Element, position: Int) {
        if (item.data?.tags.isNullOrEmpty().not()) {
            setMargins(binding.root, item)
            binding.root.isVisible = true
            // forceShowAllItems is called only when a filter element is set.
            if (item.newsElementToFilterOut != null) {
                binding.fairNewsItem.forceShowAllItems(item)
            }
            binding.fairNewsItem.bind(
                item = item,
                fragment = fragment,
                requestAdapterPosition = requestAdapterPosition,
                position = position,
                itemsSizeInMainAdapter = itemsSizeInMainAdapter,
                mainAdapter = mainAdapter,
                onViewClick = onViewClick,
                recyclerView = recyclerView
            )
            // The callback argument it becomes the stored scroll position; any exception inside is
            // discarded and leaves the scroll data unchanged.
            binding.fairNewsItem.setItemElementPaginationOffset = {
                runCatching {
                    val rvScreenLoc = intArrayOf(0, 0)
                    recyclerView?.getLocationOnScreen(rvScreenLoc)
                    val listScreenLoc = intArrayOf(0, 0)
                    binding.fairNewsItem.getNewsRecyclerView().getLocationOnScreen(listScreenLoc)
                    // The offset is the inner list's screen y minus the outer list's, the top bar
                    // height and 5: a list at 1200, an outer list at 300 and a bar of 100 give
                    // 795.
                    item.paginationDetails?.paginationDetailsScrollData = PaginationDetailsScrollData(
                        listScreenLoc[1] - rvScreenLoc[1] - Screen.getTopBarSize().y - 5,
                        it
                    )
                }
            }
        } else {
            // The row is hidden rather than removed, so the item keeps its adapter position.
            binding.root.isVisible = false
        }

    }

    fun onBindViewHolder(item: Element, position: Int, payloads: List<Any>) {
        if (payloads.contains(NewsVHPayloads.SetPagePerItems)) {
            // Defaults to page 1 when the pagination details or the page are missing.
            binding.fairNewsItem.setItemsOnPage(item.paginationDetails?.page ?: 1)
        } else
            onBindViewHolder(item, position)
    }


}
