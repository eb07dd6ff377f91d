/*
 * Binds a fair-page pagination row. It applies the item's element margins, shows the pager only
 * when there is more than one page, and loads the pager's state from the item. On an arrow click,
 * the new page is written back into the item. The row's window Y position and adapter position are
 * then handed to the caller's listener.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.fair_hits

import android.view.View

import com.mivivik.library.Modules.FairOn.FairPage.FairPageAdapter
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.PageFairNewsPaginationBinding
import com.mivivik.library.margin
import com.inverce.mod.integrations.support.annotations.IBinder

class HitsPaginationVH(
        view: View,
        var onHitsPaginationClick: (data: HitsPaginationData, page: Int, anchorY: Int, index: Int) -> Unit = { _,_,_,_ -> }
) : FairPageAdapter.VH(view), IBinder<HitsPaginationData> {

    var binding = PageFairNewsPaginationBinding.bind(view)

    override fun onBindViewHolder(item: HitsPaginationData, position: Int) {
        // The top margin is always zero. The other three sides come from the element and are null
        // when it is missing.
        binding.root?.margin(
                item.element?.marginLeftDp,
                0f,
                item.element?.marginRightDp,
                item.element?.marginBottomDp
        )

        UI.visible(binding.fairPagination, item.maxPages > 1)

        binding.fairPagination.apply {
            setCurrentPageValue(item.currentPage)
            pagesNumber = item.maxPages
            setPaginationText(item.currentPage)

            // Storing the page in item.currentPage keeps the chosen page when this same data
            // object is bound again.
            onClickArrow = {
                item.currentPage = it
                binding.fairPagination.setPaginationText(it)
                // vertical on-screen position of this row is passed to the listener
                val location = IntArray(2)
                binding.root.getLocationInWindow(location)
                onHitsPaginationClick(item, it, location[1], position)
            }
        }
    }
}
