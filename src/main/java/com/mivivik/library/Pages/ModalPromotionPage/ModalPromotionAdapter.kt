/*
 * Shows a list of promotion boxes, each a titled card whose body is either a paged coupon slider
 * with dots or a vertical list of other promotion items. The adapter keeps shared settings (fair
 * flag, product kind, net price, offer source, activation callback, timer switch) and passes them
 * into each holder on every bind. A holder picks the body by the type of the box's first item. For
 * coupons it configures the pager, syncs activation state, and starts a timer that turns one page
 * every nine seconds. Every bind cancels the holder's previous timer before anything else, and
 * recycling cancels it too.
 */
package com.mivivik.library.Pages.ModalPromotionPage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.Modules.Coupons.CouponSource
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Office.EasyTimer
import com.mivivik.library.Pages.bargainZonePage.BargainZoneViewPagerAdapter
import com.mivivik.library.Pages.bargainZonePage.Dot
import com.mivivik.library.Utility.animation.HideSoftOnScroll
import com.mivivik.library.databinding.ItemModalPromotionBoxBinding
import com.mivivik.library.getContext
import com.mivivik.library.setVisible

class ModalPromotionAdapter: RecyclerView.Adapter<ModalPromotionAdapter.ModalPromotionHolder>() {
    private var itemBinding: ItemModalPromotionBoxBinding? = null
    /**
     * Only the setters of items and runTimer call notifyDataSetChanged, so changes to productKind,
     * isFair, productPriceNetto, the callback or offerSource reach rows only on their next bind;
     * set them before assigning items.
     */
    var productKind: String = ""
    var isFair: Boolean = false
    var productPriceNetto: Double? = null
    var adapterActivatedCallback: () -> Unit = {}
    var items: List<ModalPromotionBox> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Flipping this rebinds every row, which cancels each holder's timer and restarts it only when
     * the value is true.
     */
    var runTimer = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var offerSource: OfferSource? = null
    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: ModalPromotionHolder, position: Int) {
       holder.bind(items[position], position, runTimer, isFair, productKind, adapterActivatedCallback, productPriceNetto, offerSource)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModalPromotionHolder {
        itemBinding = ItemModalPromotionBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModalPromotionHolder(itemBinding!!)
    }

    override fun onViewRecycled(holder: ModalPromotionHolder) {
        super.onViewRecycled(holder)
        // A recycled holder, also every one left when the list drops the adapter, stops its
        // timer so a detached row no longer pages.
        holder.timer?.cancel()
    }

    class ModalPromotionHolder(val itemBinding: ItemModalPromotionBoxBinding): RecyclerView.ViewHolder(itemBinding.root) {

        companion object {
            /**
             * Time in milliseconds between automatic page turns of a coupon slider.
             */
            const val MS_TO_SHOW_ONE_ITEM_IN_SLIDER = 9_000L
        }

        var timer: EasyTimer? = null

        fun bind(
            modalPromotionBox: ModalPromotionBox,
            position: Int,
            runTimer: Boolean,
            isFair: Boolean,
            productKind: String,
            adapterActivatedCallback: () -> Unit,
            productPriceNetto: Double?,
            offerSource: OfferSource?
        ) {
            with(itemBinding) {
                itemTitle.setText(modalPromotionBox.title)
                modalPromotionBox.image?.let {
                    itemHeaderIcon.setBackgroundResource(it)
                }
                
                // Cancelling here, before choosing a branch, keeps a holder reused from a coupon
                // box for a list box from paging on in the background.
                timer?.cancel()
                // A null or empty item list gives a null first item and falls to the list branch.
                if (modalPromotionBox.items?.firstOrNull() is Coupon) {
                    itemsRecyclerView.setVisible(false)
                    itemsViewPager.setVisible(true)
                    itemSlider.setVisible(true)

                    bindCoupons(modalPromotionBox, runTimer, adapterActivatedCallback, position)
                } else {
                    itemsRecyclerView.setVisible(true)
                    itemsViewPager.setVisible(false)
                    itemSlider.setVisible(false)

                    bindRecycler(modalPromotionBox, isFair, productKind, productPriceNetto, offerSource)
                }
            }
        }

        private fun bindRecycler(
            modalPromotionBox: ModalPromotionBox,
            isFair: Boolean,
            productKind: String,
            productPriceNetto: Double?,
            offerSource: OfferSource?
        ) {
            // A fresh nested adapter is built on each bind, so no rows from a previously bound box
            // carry over.
            val itemsAdapter by lazy { ModalPromotionMultiRecyclerAdapter() }
            with(itemBinding.itemsRecyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter = itemsAdapter
                addOnScrollListener(HideSoftOnScroll(rootView))
            }
            itemsAdapter.offerSource = offerSource
            itemsAdapter.isFair = isFair
            itemsAdapter.productKind = productKind
            itemsAdapter.offerPriceNetto = productPriceNetto
            // The data is assigned last, after the configuration fields have been set on the
            // nested adapter.
            itemsAdapter.data = itemsAdapter.mapData(modalPromotionBox.items)
        }
        private fun bindCoupons(
            modalPromotionBox: ModalPromotionBox,
            runTimer: Boolean,
            adapterActivatedCallback: () -> Unit,
            position: Int
        ) {
            timer?.let {
                if (!runTimer) {
                    it.cancel()
                }
            }
            with(itemBinding) {
                itemsViewPager.apply {
                    adapter = viewPagerAdapter
                    // Page positions can run past the coupon count, so they are folded back with
                    // the remainder, for example page 5 with 2 coupons gives dot 1; an index with
                    // no matching Dot falls back to FIRST, and onDotClick then redraws the slider.
                    mOnPageSelected = {
                        val positionForDots = it % viewPagerAdapter.items.size
                        itemSlider.selectedDot = Dot.values().find { it.idx == positionForDots } ?: Dot.FIRST
                        itemSlider.onDotClick.invoke()
                    }

                    addOnPageChangeListener(mViewPagerPageChangeListener)
                    setOnTouchListener(viewPagerOnTouchListener)
                    onPostCreate()
                }
                with(viewPagerAdapter) {
                    // Every coupon pager from this screen reports the same fixed offer and coupon
                    // sources; only its row position varies.
                    source = OfferSource.OFFER_PROMOTIONS
                    offerSourceForCoupon = OfferSource.OFFER_PROMOTION_COUPON
                    couponsSource = CouponSource.BARGAIN_MAIN_FROM_MODAL_PROMOTIONS
                    this.adapterActivatedCallback = { adapterActivatedCallback() }
                    positionInMainAdapter = position
                }

                // At most two coupons are shown, chosen by selectCoupons below.
                val coupons = selectCoupons(modalPromotionBox.items as List<Coupon>)
                // Coupons now activated are recorded in the pager adapter; a coupon it remembers
                // as activated but now reported as not activated is cleared in both its records,
                // keeping the pager in step with fresh data.
                coupons.forEach {
                    it?.couponId?.let {couponId ->
                        if (it.activated) {
                            viewPagerAdapter.updateActivatedItems(couponId, it.activated)
                            viewPagerAdapter.updateActivatedCouponsList(couponId, it.activated)
                        } else if (!it.activated && viewPagerAdapter.couponWasActivated(it.couponId)) {
                            viewPagerAdapter.updateActivatedCouponsList(couponId, it.activated)
                            viewPagerAdapter.updateActivatedItems(couponId, it.activated)
                        }
                    }
                }

                // The limit equals the coupon count, so every coupon page stays created while
                // paging.
                itemsViewPager.offscreenPageLimit = coupons.size

                viewPagerAdapter.items = coupons
                itemSlider.setDotsCount(viewPagerAdapter.items.size)


                // The start position and the dot use the same remainder rule as page selection, so
                // the dots match the first page shown.
                val startPos = viewPagerAdapter.getFirstItemPosition()
                itemsViewPager.setCurrentItem(startPos, false)
                itemSlider.selectedDot = Dot.values().find { it.idx == startPos % viewPagerAdapter.items.size } ?: Dot.FIRST
                itemSlider.selectDot()
                itemSlider.onDotClick = {itemSlider.selectDot()}
                if (runTimer) {
                    timer = EasyTimer().apply {
                        // Each tick calls onRequestNextPage, and the page-selected handler above
                        // then moves the dot.
                        start(MS_TO_SHOW_ONE_ITEM_IN_SLIDER, { onRequestNextPage() }, true)
                    }
                }
            }
        }

        private fun onRequestNextPage() {
            with(itemBinding) {
                // Moves one page forward with animation; the wrap back to the first coupon rests
                // on the remainder mapping of positions.
                itemsViewPager.setCurrentItem(itemsViewPager.currentItem + 1, true)
            }
        }

        // Picks up to two coupons, preferring not activated ones with the lowest product amount.
        private fun selectCoupons(coupons: List<Coupon>): List<Coupon> {
            val activatedCoupons = coupons.filter { it.activated }
            val notActivatedCoupons = coupons.filter { !it.activated }.sortedBy { it.productAmount }

            // With not activated amounts 5, 2 and 9 this gives the coupons with 2 and 5; with one
            // not activated and any activated coupons, it gives that one plus the first activated
            // in input order; otherwise, such as all activated, the first two of the input.
            return if (notActivatedCoupons.size >= 2 ) {
                notActivatedCoupons.subList(0, 2)
            } else if (notActivatedCoupons.isNotEmpty() && activatedCoupons.isNotEmpty()) {
                val result = mutableListOf<Coupon>()
                result.add(notActivatedCoupons.first())
                result.add(activatedCoupons.first())
                result
            } else {
                coupons.take(2)
            }
        }

        /**
         * Created once per holder and kept across binds, so its remembered activation state
         * survives rebinding.
         */
        internal val viewPagerAdapter by lazy { BargainZoneViewPagerAdapter(getContext()) }

        private val viewPagerOnTouchListener = View.OnTouchListener { view, _ ->
            timer?.reset()
            view.performClick()
            false
        }

    }

}
