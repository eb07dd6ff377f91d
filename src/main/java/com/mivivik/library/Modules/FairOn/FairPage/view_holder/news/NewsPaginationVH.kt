/*
 * Binds the pagination control under a news list and reacts to page arrow clicks. A click decides
 * whether to scroll by comparing the new page with lastCurrentPage. It picks a scroll target from
 * this holder's window position or from scroll data stored earlier. On a posted runnable it then
 * saves the page, tells the item above to swap its visible items, and asks the adapter to scroll.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.news

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Modules.FairOn.FairPage.FairPageAdapter
import com.mivivik.library.databinding.PageFairNewsPaginationBinding
import com.inverce.mod.integrations.support.annotations.IBinder
import kotlin.math.max

class NewsPaginationVH(
    view: View,
    val onViewClick: (action: String?, resultType: String?, content: String?, autoScroll: Boolean?, newsDetails: NewsDetailsInformation?) -> Unit,
    val fragment: Fragment?,
    val mainAdapter: FairPageAdapter,
    val recyclerView: RecyclerView?,
) : FairPageAdapter.VH(view), IBinder<NewsPagination> {

    var binding = PageFairNewsPaginationBinding.bind(view)
    /**
     * Last page applied; a click on a different page is what turns scrolling on.
     */
    private var lastCurrentPage = 1

    override fun onBindViewHolder(item: NewsPagination, position: Int) {
        setMargins(binding.root, item.element)
        // Scrolling is re-enabled only by a later arrow click, so a rebind never triggers one.
        item.needToBeScroll = false
        lastCurrentPage = item.element.paginationDetails?.page ?: 1
        bindPagination(item, position)
    }

    fun onBindViewHolder(item: NewsPagination, position: Int, payloads: List<Any>) {
        item.needToBeScroll = false
        // A SetPagination payload skips margins and the lastCurrentPage reset, rebinding only the
        // control.
        if (payloads.contains(PaginationPayloads.SetPagination)) {
            bindPagination(item, position)
        } else {
            onBindViewHolder(item, position)
        }
    }

    private fun bindPagination(item: NewsPagination, position: Int) {
        val paginationData = item.element.paginationDetails
        with(binding.fairPagination) {
            isVisible = paginationData != null && paginationData.isVisible
            pagesNumber = paginationData?.pagesNumber ?: 0

            // it is the page chosen by the click.
            onClickArrow = {
                if (lastCurrentPage != it) {
                    // firstPageWasLaunch is never reset here, so after one page change every later
                    // click uses this holder's own position.
                    item.firstPageWasLaunch = true
                    item.needToBeScroll = true
                } else{
                    item.needToBeScroll = false
                }
                val yPositionScrolledList = IntArray(2)
                recyclerView?.getLocationInWindow(yPositionScrolledList);

                val positionToScroll: Int
                val offset: Int
                if (item.firstPageWasLaunch) {
                    val yPositionAnyViewHolder = IntArray(2)
                    binding.root.getLocationInWindow(yPositionAnyViewHolder);
                    // For example, a holder top at window y 900 and a list top at 200 give an
                    // offset of 700; a holder scrolled above the list top gives 0.
                    offset =
                        max(0, yPositionAnyViewHolder[1] - yPositionScrolledList[1])
                    positionToScroll = position
                } else if(paginationData?.paginationDetailsScrollData != null) {
                    item.needToBeScroll = true
                    offset = paginationData.paginationDetailsScrollData?.offset ?: 0
                    positionToScroll = paginationData.paginationDetailsScrollData?.positionToScroll ?: 0
                }
                else{
                    offset = 0
                    positionToScroll = 0
                }

                recyclerView?.post {
                    lastCurrentPage = it
                    item.element.paginationDetails = item.element.paginationDetails?.copy(page = it)
                    // Relies on the news list item sitting directly before this pagination item.
                    mainAdapter.notifyItemChanged(position - 1, NewsVHPayloads.SetPagePerItems)
                    if (item.needToBeScroll) {
                        mainAdapter.requestAdapterPosition(positionToScroll, offset)
                        // Cleared so the stored target is used once.
                        item.element.paginationDetails?.paginationDetailsScrollData = null
                    }
                }
                setPaginationText(it)
            }
            // Restores the control to the saved page on each full or pagination bind.
            paginationData?.page?.let { page ->
                setPage(page)
                binding.fairPagination.setCurrentPageValue(page)
                lastCurrentPage = page
            }
        }

    }

}
