/*
 * Pager adapter that shows coupons in a pseudo-infinite loop. With more than one coupon the page
 * count is a large constant, and each position maps to a coupon by modulo. Each page is a new
 * CouponItemView that receives the adapter's callbacks. The adapter remembers which coupon ids are
 * in the confirm state, so recreated pages restore it. The dots indicator gets the real coupon
 * count and index, and each primary page reports a product impression.
 */
package com.mivivik.library.Modules.Coupons

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.SlideShow.DotsInterface
import com.mivivik.library.Utility.Tools

class CouponSlideshowAdapter(
    private var items: List<Coupon>,
    private val dotsInterface: DotsInterface?
) : PagerAdapter() {
    /**
     * Keyed by couponId and updated by the views' confirm callbacks, so the state outlives
     * destroyed pages.
     */
    private val couponsInConfirmState: MutableSet<Int> = mutableSetOf()
    /**
     * With zero or one coupon the count equals the size, so there is no looping.
     */
    private var count = if (items.size > 1) INFINITE_SCROLL_MAX_ITEMS else items.size

    init {
        dotsInterface?.countChanged(items.size)
    }

    /**
     * Callbacks are copied into views at creation, so reassigning them affects only pages created
     * afterwards.
     */
    var adapterActivatedCallback: () -> Unit = {}
    var duringRequestCallback: (Boolean) -> Unit = {}
    var onAnyButtonClicked: () -> Unit = {}

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val couponItemView = CouponItemView(container.context)
        if(!items.isEmpty()) {
            getItemAt(position).let {
                couponItemView.setData(it, it.couponId in couponsInConfirmState, CouponSource.OFFICE, realItemPosition(position).toLong())
                couponItemView.onStateConfirmCallback = { id, confirmed ->
                    updateActivatedItems(id, confirmed)
                }
                couponItemView.activatedCallback = adapterActivatedCallback
                couponItemView.duringRequestCallback = duringRequestCallback
                couponItemView.onAnyButtonClicked = onAnyButtonClicked
                container.addView(couponItemView, 0)
            }
        }
        return couponItemView
    }

    override fun getCount(): Int = count

    /**
     * Example: with 3 coupons, position 1000001 maps to index 2.
     */
    private fun getItemAt(position: Int): Coupon = items[position % items.size]
    /**
     * coerceAtLeast avoids division by zero when the list is empty.
     */
    private fun realItemPosition(position: Int): Int = position % items.size.coerceAtLeast(1)

    private fun updateActivatedItems(id: Int, confirmed: Boolean) {
        if (confirmed) couponsInConfirmState.add(id) else couponsInConfirmState.remove(id)
    }

    /**
     * Each page object is its view itself.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as CouponItemView)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
        if (items.isEmpty()) return
        dotsInterface?.selectItem(position % items.size)
        // productId must be non-null here, or the !! throws.
        Tools.getReporter().reportEcommerceProductImpression(getItemAt(position).productId!!, realItemPosition(position).toLong(), OfferSource.COUPON)
    }

    // Starts near the middle so the pager can scroll both ways
    val firstItemPosition: Int
        get() = if (count == INFINITE_SCROLL_MAX_ITEMS) INFINITE_SCROLL_MAX_ITEMS / 2 - INFINITE_SCROLL_MAX_ITEMS / 2 % items.size else 0

    fun updateCoupons(items: List<Coupon>) {
        this.items = items;
        // With 3 coupons, firstItemPosition becomes 999999, which maps to coupon 0.
        count = if (items.size > 1) INFINITE_SCROLL_MAX_ITEMS else items.size
        dotsInterface?.countChanged(items.size)
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Large enough that users practically never reach either end.
         */
        private const val INFINITE_SCROLL_MAX_ITEMS = 2000000
    }
}
