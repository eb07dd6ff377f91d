/*
 * Shows bargain-zone boxes as RecyclerView rows, each with a header (icon, title, arrow that
 * navigates by box type) and a view pager slider of up to five items with dot indicators. The
 * outer adapter passes each holder its box, position and the runTimer flag. The holder wires the
 * pager adapter, keeps the dots in step with the pager, and runs a repeating timer that advances
 * the slider every 9000 ms. The timer is cancelled when a row is recycled, when runTimer is false,
 * or when the keyboard shows, and restarted when it hides.
 */
package com.mivivik.library.Pages.bargainZonePage

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Core.managers.KeyBoardWatcher
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Custom.view.product_counter_view.onEachProductCounter
import com.mivivik.library.DataSources.models.rest.bargainZone.BoxType
import com.mivivik.library.Events.OnKeyboardSizeChanged
import com.mivivik.library.context
import com.mivivik.library.margin
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Office.EasyTimer
import com.mivivik.library.Pages.bargainZonePage.couponsPage.BargainZoneCouponsListPage
import com.mivivik.library.Pages.bargainZonePage.fastPackets.FastPacketsListPage
import com.mivivik.library.Pages.bargainZonePage.productsListPage.BargainProductsListPage
import com.mivivik.library.Rest.model.bargain_zone.BargainZoneBox
import com.mivivik.library.Utility.Screen
import com.mivivik.library.databinding.ItemBargainZoneBinding
import com.bumptech.glide.Glide
import com.inverce.mod.core.IM

class BargainZoneAdapter : RecyclerView.Adapter<BargainZoneAdapter.BargainZoneHolder>() {
    /**
     * Assigning a new list calls notifyDataSetChanged, so every visible row rebinds.
     */
    var items = emptyList<BargainZoneBox>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var runTimer = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Holds only the binding of the most recently created holder; each holder keeps its own
     * reference.
     */
    private var itemBinding: ItemBargainZoneBinding? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BargainZoneHolder {
        itemBinding = ItemBargainZoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BargainZoneHolder(itemBinding!!)
    }

    override fun onBindViewHolder(holder: BargainZoneHolder, position: Int) {
        val item = items[position]
        // Gives the holder the total number of boxes, not the list itself.
        holder.items = items.size
        holder.bind(item, position, runTimer)
    }

    override fun getItemCount(): Int = items.size

    override fun onViewRecycled(holder: BargainZoneHolder) {
        super.onViewRecycled(holder)

        // Stops auto-advance so a recycled row's timer no longer pages a view that now shows
        // another box.
        holder.timer?.cancel()
    }

    class BargainZoneHolder(val itemBinding: ItemBargainZoneBinding) : RecyclerView.ViewHolder(itemBinding.root), OnKeyboardSizeChanged {
        var timer: EasyTimer? = null
        /**
         * Created once per holder and reused across rebinds; its position, source and items are
         * overwritten on each bind.
         */
        internal val viewPagerAdapter by lazy { BargainZoneViewPagerAdapter(context) }
        var items: Int = 1

        fun bind(item: BargainZoneBox, position: Int, runTimer: Boolean) {
            itemBinding.apply {
                if (!runTimer) {
                    timer?.cancel()
                }
                // Rows after the first get a 5 dp top margin.
                if (position > 0) container.margin(0f, Screen.dpToPx(5f).toFloat(), 0f, 0f)

                Glide.with(IM.context()).load(item.getImageOrDrawable()).into(itemHeaderIcon)

                itemTitle.text = item.title
                BargainFontUtil.setFontSize(itemTitle.textSize)
                // The posted block runs after layout, reads the measured text size, then sets the
                // title in pixels to BargainFontUtil.minFont.
                itemTitle.post {
                    BargainFontUtil.setFontSize(itemTitle.textSize)
                    itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, BargainFontUtil.minFont)
                }

                itemHeaderArrow.setOnClickListener { _ ->
                    val type = item.type
                    // Types not listed do nothing on click; NEWS opens a fixed page without using
                    // the box's id.
                    when (type) {
                        BoxType.PROMOTION -> NavigationRequest.toPage(BargainProductsListPage.newInstance(item.id, item.title, item.imageUrl)).go()
                        BoxType.FAST_PACKETS -> NavigationRequest.toPage(FastPacketsListPage.newInstance(item.id, item.title, item.imageUrl)).go()
                        BoxType.COUPON -> NavigationRequest.toPage(BargainZoneCouponsListPage.newInstance(item.id, item.title, item.imageUrl)).go()
                        BoxType.NEWS -> NavigationRequest.toPage(SpecialPage.News).go()
                        else -> {}
                    }
                }

                // View pager
                itemsViewPager.apply {
                    adapter = viewPagerAdapter

                    mOnPageSelected = { currentPos ->
                        bargainItemSlider.selectedDot = Dot.values().firstOrNull {
                            // The pager position is reduced modulo the item count to pick a dot:
                            // with 5 items, page 7 selects index 2; no match falls back to FIRST.
                            it.idx == currentPos % viewPagerAdapter.items.size
                        } ?: Dot.FIRST
                        bargainItemSlider.onDotClick()
                    }

                    addOnPageChangeListener(mViewPagerPageChangeListener)

                    // Touching the pager resets the auto-advance countdown.
                    setOnTouchListener(viewPagerOnTouchListener)
                    onPostCreate()

                    restartLastHeightMeasure()
                }
                viewPagerAdapter.apply {
                    positionInMainAdapter = position
                    source = OfferSource.offerSourceBargainMain(item.title)
                    // at most five items are shown in the slider
                    val items = (item.items ?: emptyList()).let {
                        // Longer lists are cut to their first five entries, e.g. 8 items show 5.
                        if (it.size > 5) it.subList(0, 5)
                        else it
                    }
                    // The offscreen limit equals the item count, so every slide stays attached.
                    itemsViewPager.offscreenPageLimit = items.size
                    this.items = items
                }
                bargainItemSlider.apply {
                    setDotsCount(viewPagerAdapter.items.size)

                    val firstItemPosition = viewPagerAdapter.getFirstItemPosition()

                    // Jumps without animation to the adapter's starting position before the dot is
                    // chosen from that same position.
                    itemsViewPager.setCurrentItem(firstItemPosition, false)

                    selectedDot = Dot.values().firstOrNull {
                        it.idx == firstItemPosition % viewPagerAdapter.items.size
                    } ?: Dot.FIRST
                    selectDot()
                    onDotClick = {
                        bargainItemSlider.selectDot()
                    }

                }

                if (runTimer) {
                    // Each bind with runTimer set creates a new repeating timer and stores it in
                    // the holder.
                    timer = EasyTimer().apply {
                        start(MS_TO_SHOW_ONE_ITEM_IN_SLIDER, {
                            onRequestNextPage()
                        }, true)
                    }
                }
            }
        }

        private fun onRequestNextPage() {
            itemBinding.itemsViewPager.apply {
                // Moves one page forward with animation; the dots follow through mOnPageSelected.
                setCurrentItem(currentItem + 1, true)
            }

            // Balloons attached to product counters inside the pager are closed on every
            // auto-advance.
            dismissAttachedBalloon()
        }

        private fun dismissAttachedBalloon() =
            itemBinding.itemsViewPager.onEachProductCounter {
                it.dismissAttachedBalloon()
            }

        override fun softInputSizeChanged(height: Int, oldHeight: Int) {
            // Holders that never started a timer ignore keyboard changes.
            if (timer == null) return

            if (KeyBoardWatcher.isKeyboardShown()) {
                timer?.cancel()
            } else {
                timer?.restart()
            }
        }

        private val viewPagerOnTouchListener = View.OnTouchListener { v, _ ->
            timer?.reset()
            // Returning false leaves the touch unconsumed, so the pager still handles the swipe.
            v.performClick()
            false
        }

        companion object {
            /**
             * Interval between automatic slide changes, in milliseconds.
             */
            const val MS_TO_SHOW_ONE_ITEM_IN_SLIDER: Long = 9000
        }
    }
}
