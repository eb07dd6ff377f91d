/*
 * Watches a sticky-header list as it scrolls and reports the shelf in view to the adapter. On each
 * scroll event it clears its fields, takes the first fully visible row, and looks up the rack and
 * shelf header of the row after it. It then stores that position, a ware id and a pixel offset in
 * the adapter, and refreshes the selected shelf when the shelf changed.
 */
package com.mivivik.library.Pages.ChemistryShelfPage

import androidx.recyclerview.widget.RecyclerView
import com.brandongogetap.stickyheaders.StickyLayoutManager

class ChemistryShelfPositionDetector(
        val adapter: ChemistryShelfMultiAdapter,
        val layoutManager: StickyLayoutManager
) : RecyclerView.OnScrollListener() {

    /**
     * These fields stay null after any scroll event that returns early.
     */
    var rack: Rack? = null
    var shelf: Shelf? = null
    var position: Int? = null


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Shelf selection turns back on only once the list comes to rest.
        if (!adapter.selectCurrentShelfDuringScrollling && newState == RecyclerView.SCROLL_STATE_IDLE) {
            adapter.selectCurrentShelfDuringScrollling = true
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val oldShelf = shelf

        setVars(null, null, null)

        val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        if (firstVisiblePosition < 0) {
            return
        }

        val adapterData = adapter.getAdapterData()

        if (firstVisiblePosition + 1 >= adapterData.size) {
            return
        }

        // The lookup uses the next row, so a first visible row of 4 looks up row 5.
        val pair = adapter.findHeader(firstVisiblePosition + 1)?.let {
            it.first to it.second
        } ?: return

        val rack = pair.first
        val shelf = pair.second

        adapter.scrollProductListLastSelected = Triple(firstVisiblePosition + 1, rack, shelf)
        adapterData[firstVisiblePosition].let {
            when (it) {
                is ProductWithShelfHeader -> {
                    adapter.scrollLastWareIdAndOffsetSelected = it.product?.wareId to layoutManager.findViewByPosition(firstVisiblePosition)?.top
                }
                else ->
                    try {
                        // When the top row is not a product, the next product after it supplies
                        // the ware id. If there is none, first() throws and the stored value stays
                        // unchanged.
                        val filteredData = adapterData.filterIndexed { index, any ->
                            index > firstVisiblePosition
                        }

                        val productWithShelfHeader: ProductWithShelfHeader = filteredData.filterIsInstance<ProductWithShelfHeader>().let {
                            it.first()
                        }

                        adapter.scrollLastWareIdAndOffsetSelected =
                                productWithShelfHeader.product?.wareId to layoutManager.findViewByPosition(firstVisiblePosition)?.top
                    } catch (e: Exception) {
                    }
            }
        }

        if (adapter.selectCurrentShelfDuringScrollling && oldShelf != shelf) {
            adapter.refreshSelectedShelf(firstVisiblePosition + 1, rack, shelf)
        }

        setVars(rack, shelf, firstVisiblePosition)
    }

    private fun setVars(rack: Rack?, shelf: Shelf?, position: Int?) {
        this.rack = rack
        this.shelf = shelf
        this.position = position
    }
}
