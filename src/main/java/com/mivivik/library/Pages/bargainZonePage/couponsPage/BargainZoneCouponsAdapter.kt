package com.mivivik.library.Pages.bargainZonePage.couponsPage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.Modules.Coupons.CouponItemView
import com.mivivik.library.Modules.Coupons.CouponSource
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.databinding.ItemCouponBargainZoneBinding
import kotlin.math.max

class BargainZoneCouponsAdapter(
) : RecyclerView.Adapter<BargainZoneCouponsAdapter.BargainZoneCouponsHolder>() {

    var items: List<Coupon> = emptyList()
        set(value) {
            field = value
            // Replacing the list redraws every row because no diff is computed.
            notifyDataSetChanged()
        }

    var boxTitle: String? = null

    private val couponsInConfirmState = mutableSetOf<Int>()

    class BargainZoneCouponsHolder(
        private val itemBinding: ItemCouponBargainZoneBinding,
        private val itemCount: Int,
        private val title: String?,
        /**
         * Shared by the adapter's holders and keyed by coupon id. bind reads it to show progress for coupons still
         * awaiting confirmation.
         */
        private val couponsInConfirmState: MutableSet<Int>
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Assign these before bind, which hands them to the view only then.
         */
        var adapterActivatedCallback: () -> Unit = {}
        var duringRequestCallback: (isDuringRequest: Boolean) -> Unit = {}
        var onAnyButtonClicked: () -> Unit = {}

        fun bind(positionInParent: Int, coupon: Coupon) {
            // With 3 items, position 4 maps to 1. The max(1, …) keeps a count of
            // 0 from dividing by zero.
            val realPosition = realItemPosition(positionInParent)

            val couponView: CouponItemView = itemBinding.couponView
            couponView.offerSource = OfferSource.offerSourceBargainMain(title)
            couponView.setData(
                coupon = coupon,
                areInConfirmMode = couponsInConfirmState.contains(coupon.couponId),
                couponSource = CouponSource.BARGAIN_SECTION,
                listPosition = realPosition.toLong(),
            )

            // Reassigned on every bind so a recycled view reports through this holder's current
            // state.
            couponView.onStateConfirmCallback = { couponId, shouldUpdate ->
                updateActivatedItems(couponId, shouldUpdate)
            }
            couponView.activatedCallback = adapterActivatedCallback
            couponView.duringRequestCallback = duringRequestCallback
            couponView.onAnyButtonClicked = onAnyButtonClicked
        }

        // Wraps the adapter position into the range of the adapter's current item count
        private fun realItemPosition(position: Int) = position % max(1, bindingAdapter?.itemCount ?: itemCount)

        private fun updateActivatedItems(couponId: Int, shouldUpdate: Boolean) {
            if (shouldUpdate) couponsInConfirmState.add(couponId) else couponsInConfirmState.remove(couponId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BargainZoneCouponsHolder {
        val binding = ItemCouponBargainZoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // boxTitle is copied when the holder is created, so later changes to
        // boxTitle don't reach existing holders. Set boxTitle before the list is shown.
        return BargainZoneCouponsHolder(binding, itemCount, boxTitle, couponsInConfirmState)
    }

    override fun onBindViewHolder(holder: BargainZoneCouponsHolder, position: Int) {
        val item = items[position]
        holder.bind(position, item)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
