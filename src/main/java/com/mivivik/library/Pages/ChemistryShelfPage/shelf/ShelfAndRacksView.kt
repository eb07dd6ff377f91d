/*
 * Shows one rack as a number label, an expand arrow and a horizontal list of its shelves, all fed
 * through one shared ShelfAdapter. bind pushes a rack and its RackMeta into the adapter, shows or
 * hides the list by meta.isOpened and scrolls to the selected shelf. A shelf click reaches the
 * adapter's onShelfClick, which calls requestAdapterPosition, the callback set in init. That
 * callback and bind both end in smoothScrollToShelfPosition.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.shelf

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Pages.ChemistryShelfPage.Rack
import com.mivivik.library.Pages.ChemistryShelfPage.RackMeta
import com.mivivik.library.Pages.ChemistryShelfPage.Shelf
import com.mivivik.library.R
import com.mivivik.library.Utility.animation.HideSoftOnScroll
import com.mivivik.library.databinding.ViewShelfAndRacksBinding
import com.mivivik.library.setVisible
import com.mivivik.library.str

class ShelfAndRacksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child.
     */
    private val binding = ViewShelfAndRacksBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter by lazy { ShelfAdapter() }

    init {
        binding.apply {
            val shelfLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            shelfRecycler.layoutManager = shelfLayoutManager
            shelfRecycler.adapter = adapter
            shelfRecycler.addOnScrollListener(HideSoftOnScroll(shelfRecycler.rootView))
            // Called with a shelf index: it redraws five items from that index, then scrolls
            // there.
            adapter.requestAdapterPosition = { newPosition ->
                val layoutManager = shelfRecycler.layoutManager as? LinearLayoutManager
                val shelfs = adapter.shelfs
                shelfRecycler.adapter?.notifyItemRangeChanged(newPosition, 5)
                smoothScrollToShelfPosition(layoutManager, context, newPosition, shelfs)
            }
        }
    }

    fun bind(rack: Rack, meta: RackMeta) {
        binding.apply {
            rackNumber.text = str(R.string.rack_number, rack.id)
            extendButton.setImageResource(if (meta.isOpened) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
            adapter.apply {
                shelfs = rack.shelfs
                // Falls back to the first shelf, or null when the rack has no shelves.
                selected = meta.selected ?: rack.shelfs.firstOrNull()
                // Scrolls to the clicked shelf first, then reports the click to meta.
                onShelfClick = { shelf ->
                    requestAdapterPosition(shelfs.indexOf(shelf))
                    meta.onShelfClick(shelf)
                }
                notifyDataSetChanged()
            }
            shelfRecycler.setVisible(meta.isOpened)
            // indexOf gives -1 when meta.selected is null or not in this rack, so the scroll
            // starts at 0 instead.
            val initPos = rack.shelfs.indexOf(meta.selected).let { if(it >= 0) it else 0 };
            (shelfRecycler.layoutManager as? LinearLayoutManager)?.run {
                // Redraws up to twenty items from initPos before scrolling.
                shelfRecycler.adapter?.notifyItemRangeChanged(initPos, 20)
                smoothScrollToShelfPosition(this, shelfRecycler.context, initPos, rack.shelfs)
            }
            rackNumber.setOnClickListener { meta.onRackClick() }
            shelfNumber.setVisible(meta.isOpened)
        }
    }

    internal fun smoothScrollToShelfPosition(
        shelfLayoutManager: LinearLayoutManager?,
        context: Context,
        position: Int,
        shelfs: List<Shelf>
    ) {
        // Each call builds a fresh scroller whose target is fixed to position.
        val smoothScroller = object : LinearSmoothScroller(context) {
            init {
                targetPosition = position
            }

            // Shifts the scroll offset by the shelf's place in the list when not all shelves fit
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                return super.calculateDtToFit(
                    viewStart,
                    viewEnd,
                    boxStart,
                    boxEnd,
                    snapPreference
                ).let { offset ->
                    adapter.maxItemToShow.let { count ->
                        if (shelfs.size <= count) {
                            // Every shelf fits on screen, so the default offset is kept.
                            offset
                        } else {
                            // Example: with maxItemToShow 5 and 10 shelves, count/2 is 2.
                            // Positions 0 and 1 add position*itemWidth. Positions 2 to 7 (10-3)
                            // add middleItemX. Positions 8 and 9 keep the default offset.
                            when {
                                position < (count / 2) -> {
                                    offset + (position * adapter.itemWidth)
                                }

                                position <= shelfs.size - (count / 2 + 1) -> {
                                    offset + adapter.middleItemX
                                }

                                else -> {
                                    offset
                                }
                            }
                        }
                    }
                }
            }

            // Snapping to start lines the target's start up with the list start before
            // calculateDtToFit adjusts it.
            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        // Nothing scrolls when no LinearLayoutManager was passed.
        shelfLayoutManager?.startSmoothScroll(smoothScroller)
    }
}
