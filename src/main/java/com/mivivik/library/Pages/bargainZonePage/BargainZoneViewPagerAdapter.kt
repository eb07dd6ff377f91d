/*
 * Fakes endless swiping in a ViewPager: with more than one item, it reports a very large page
 * count and maps each page position back to an item with modulo. Each page builds a view by the
 * item's type (product box, coupon, fast packet, news box, or a plain inflated layout for anything
 * else). Coupon confirm state is kept here by coupon id rather than in the views, so a page that
 * is destroyed and recreated shows the same state again. Setting items, together with
 * POSITION_NONE, rebuilds every page, and the sources and callbacks are read only when a page is
 * built, so set them before items.
 */
package com.mivivik.library.Pages.bargainZonePage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.mivivik.library.DataSources.models.rest.bargainZone.BargainNews
import com.mivivik.library.DataSources.models.rest.bargainZone.FastPacketPromotion
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.Modules.Coupons.CouponItemView
import com.mivivik.library.Modules.Coupons.CouponSource
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.bargainZonePage.fastPackets.FastPacketView
import com.mivivik.library.R
import kotlin.math.max

class BargainZoneViewPagerAdapter(private val mContext: Context) : PagerAdapter() {

    companion object {
        const val INFINITE_SCROLL_MAX_ITEMS = 2000000
    }

    private var layoutInflater: LayoutInflater? = null

    /**
     * Falls back to source when no coupon-specific source has been set.
     */
    var offerSourceForCoupon: OfferSource? = null
        get() = field ?: source
    var positionInMainAdapter: Int = 0
    var source: OfferSource? = null
    var items = emptyList<Any>()
        set(value) {
            field = value
            // Pages are rebuilt right away, so views for the old list are dropped.
            notifyDataSetChanged()
        }
    /**
     * Ids of coupons whose views reported a confirm state; it is read back in bindCoupon.
     */
    private val couponsInConfirmState: MutableSet<Int> = mutableSetOf()
    /**
     * Written only through updateActivatedCouponsList and read through couponWasActivated.
     */
    private val couponsActivatedState: MutableSet<Int> = mutableSetOf()
    var adapterActivatedCallback: () -> Unit = { }
    var duringRequestCallback: (Boolean) -> Unit = { }
    var onAnyButtonClicked: () -> Unit = { }
    var couponsSource: CouponSource = CouponSource.BARGAIN_MAIN

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = LayoutInflater.from(mContext)
        // getCount is 0 for an empty list, so this modulo never divides by zero; with 3 items,
        // position 999999 maps to item 0.
        val item = items[position % items.size]
        val view = when (item) {
            is ViewOffersModel -> ProductBoxView(container.context).apply {
                // Must be set before bindItem, because the product adapter is built from it there.
                this.offerSource = this@BargainZoneViewPagerAdapter.source
                bindItem(item)
            }
            is Coupon -> CouponItemView(container.context).apply {
                bindCoupon(this, position, item)
            }
            is FastPacketPromotion -> FastPacketView(container.context).apply {
                // This gets the raw pager position, not the modulo item index.
                positionInMainAdapter = this@BargainZoneViewPagerAdapter.positionInMainAdapter
                bindItem(position, item, true, this@BargainZoneViewPagerAdapter.source)
            }
            is BargainNews -> MostReadNewsBoxView(container.context).apply {
                bindItem(item)
            }
            else -> layoutInflater?.inflate(R.layout.item_bargain_view_pager, container, false)
        }
        // The view is also returned, so isViewFromObject and destroyItem can match it by identity.
        container.addView(view, 0)
        return view!!
    }

    private fun bindCoupon(view: CouponItemView, position: Int, item: Coupon) {
        view.apply {
            offerSource = this@BargainZoneViewPagerAdapter.offerSourceForCoupon
            setData(item, couponsInConfirmState.contains(item.couponId), this@BargainZoneViewPagerAdapter.couponsSource, realItemPosition(position).toLong())
            // The view reports confirm changes back here, so a recreated page keeps them.
            onStateConfirmCallback = { id, activated -> updateActivatedItems(id, activated) }
            activatedCallback = this@BargainZoneViewPagerAdapter.adapterActivatedCallback
            duringRequestCallback = this@BargainZoneViewPagerAdapter.duringRequestCallback
            onAnyButtonClicked = this@BargainZoneViewPagerAdapter.onAnyButtonClicked
        }
    }

    /**
     * A null id gives false, because the set holds only non-null ids.
     */
    fun couponWasActivated(couponId: Int?) = couponsActivatedState.contains(couponId)

    private fun realItemPosition(position: Int): Int {
        // max guards against an empty list; with 3 items, position 7 gives 1.
        return position % max(1, items.size)
    }

    fun updateActivatedItems(id: Int, confirmed: Boolean) {
        if (confirmed) couponsInConfirmState += id else couponsInConfirmState -= id
    }

    fun updateActivatedCouponsList(id: Int, activated: Boolean) {
        if (activated) couponsActivatedState += id else couponsActivatedState -= id
    }

    /**
     * A single item gives a count of 1, so it cannot be swiped.
     */
    override fun getCount(): Int = if (items.size > 1) INFINITE_SCROLL_MAX_ITEMS else items.size

    /**
     * Makes the pager destroy and recreate every page on notifyDataSetChanged.
     */
    override fun getItemPosition(item: Any) = POSITION_NONE

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Call this after items are set; it returns 0 unless the endless count is in use.
     */
    fun getFirstItemPosition() = when {
        // Starts near the middle so there is room to swipe both ways. For example, 3 items give
        // 1000000 - 1 = 999999, which maps to item 0.
        count == INFINITE_SCROLL_MAX_ITEMS -> INFINITE_SCROLL_MAX_ITEMS / 2 - INFINITE_SCROLL_MAX_ITEMS / 2 % items.size
        else -> 0
    }

}
