/*
 * Feeds a list of coupons into a recycler adapter that uses one coupon item layout for every row,
 * and remembers which coupons are in a confirm state so that rebinding a recycled row restores it.
 * Each bind also reports a product impression and forwards the coupon view's activation to one
 * adapter-level callback.
 */
package com.mivivik.library.Modules.Coupons

import com.mivivik.library.BVH
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Utility.Tools
import com.mivivik.library.databinding.ViewCouponItemFrameBinding
import com.mivivik.library.registerBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class CouponsListAdapter(couponList: List<Coupon>) :
    MultiRecyclerAdapter<Coupon>() {
    /**
     * Ids of coupons whose view reported confirmed, changed only by updateActivatedItems, so the
     * state outlives the row views that are recycled.
     */
    private val couponsInConfirmState: MutableSet<Int> = LinkedHashSet()
    var adapterActivatedCallback: () -> Unit = {}

    init {
        setData(couponList)
        // The predicate accepts every coupon, so all rows use this one binding.
        registerBinding(
            { o: Coupon -> true },
            ::bindCoupon,
            ViewCouponItemFrameBinding::inflate
        )
    }

    private fun bindCoupon(
        holder: BVH<ViewCouponItemFrameBinding>,
        item: Coupon,
        position: Int
    ) {
        val vb = holder.bindings
        vb.couponView.setData(
            item,
            couponsInConfirmState.contains(item.couponId),
            CouponSource.LIST,
            position.toLong()
        )
        vb.couponView.activatedCallback = {
            adapterActivatedCallback.invoke()
        }
        vb.couponView.onStateConfirmCallback = { couponId: Int, confirmed: Boolean ->
            updateActivatedItems(
                couponId,
                confirmed
            )
        }
        // Runs on every bind, so a row scrolled back into view is reported again; productId must
        // be non-null here or the !! throws.
        Tools.getReporter()
            .reportEcommerceProductImpression(
                item.productId!!,
                position.toLong(),
                OfferSource.COUPON
            )
    }

    private fun updateActivatedItems(couponId: Int, confirmed: Boolean) {
        if (confirmed) {
            couponsInConfirmState.add(couponId)
        } else {
            couponsInConfirmState.remove(couponId)
        }
    }
}
