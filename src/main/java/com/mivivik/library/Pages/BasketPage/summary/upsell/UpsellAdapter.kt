/*
 * Adapter for the basket summary upsell list: it extends the deluxe action list and adds rows for
 * coupons and fast-packet promotions, plus an empty row for any other non-null item. The host sets
 * the callback fields, and binding hands them to each row's view. Coupon confirm state lives in a
 * shared id set: views write it through a callback and bind reads it back, so a rebound row shows
 * its earlier state.
 */
package com.mivivik.library.Pages.BasketPage.summary.upsell

import android.view.View
import com.mivivik.library.BVH
import com.mivivik.library.R
import com.mivivik.library.Core.adapters.base.VH
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.view.BaseViewFragment
import com.mivivik.library.DataSources.models.rest.bargainZone.FastPacketPromotion
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.Modules.Coupons.CouponSource
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.Deluxe.details.DeluxeActionDetailsPage
import com.mivivik.library.Pages.Deluxe.list.DeluxeActionListAdapter
import com.mivivik.library.Rest.model.deluxe.DeluxeItem
import com.mivivik.library.Utility.Tools
import com.mivivik.library.databinding.ItemBargainListFastPacketBinding
import com.mivivik.library.databinding.PageDeluxeListItemBinding
import com.mivivik.library.databinding.ViewCouponItemFrameBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.margin
import com.mivivik.library.registerBinding
import kotlin.math.max

class UpsellAdapter : DeluxeActionListAdapter() {

    var expanded: Boolean = false

    /**
     * Coupon ids whose view last reported confirmed; adding or removing an id more than once
     * changes nothing.
     */
    private val couponsInConfirmState = mutableSetOf<Int>()

    /**
     * Called through a wrapper lambda at bind time, so reassigning it later still reaches rows
     * that are already bound.
     */
    var adapterActivatedCallback: () -> Unit = {}
    /**
     * Copied into each fast-packet view when it binds, so a later reassignment only reaches rows
     * bound after it.
     */
    var blockSmallCartChangeDialog: (Boolean, String?) -> Unit = { _, _ -> }
    /**
     * Copied into each coupon view when it binds, like the dialog callback above.
     */
    var couponDuringRequestCallback: (Boolean) -> Unit = {}

    init {
        registerBinding({ it is Coupon }, this::bindCoupon, ViewCouponItemFrameBinding::inflate)
        registerBinding({ it is FastPacketPromotion }, this::bindFastPacket, ItemBargainListFastPacketBinding::inflate)

        // Registered after the two specific bindings; any other non-null item gets an empty view.
        register({ it != null }, this::bindAny, this::EmptyViewHolder, R.layout.item_empty)
    }

    private fun bindCoupon(bvh: BVH<ViewCouponItemFrameBinding>, item: Coupon, position: Int) {
        bvh.bindings.couponView.offerSource = OfferSource.COUPON_UPSELL
        // The confirm flag is read from the shared set, and the adapter position is passed as a
        // Long.
        bvh.bindings.couponView.setData(item, couponsInConfirmState.contains(item.couponId), CouponSource.ORDER_SUMMARY, position.toLong(), true)
        bvh.bindings.couponView.activatedCallback = { adapterActivatedCallback() }
        bvh.bindings.couponView.onStateConfirmCallback = { id, confirmed -> updateActivatedItems(id, confirmed) }
        bvh.bindings.root.setBackgroundColor(getColorInt(R.color.bargain_zone_gray))

        // The non-null assertion throws if the coupon has no product id.
        Tools.getReporter().reportEcommerceProductImpression(item.productId!!, position.toLong(), OfferSource.COUPON_UPSELL)

        bvh.bindings.couponView.duringRequestCallback = couponDuringRequestCallback
    }

    private fun bindFastPacket(bvh: BVH<ItemBargainListFastPacketBinding>, item: FastPacketPromotion?, position: Int) {
        val maxAmount = item?.requiredQuantity ?: 0.0
        val amountInCart = item?.amountInCart ?: 0.0
        // Example: required 5 and 2 in cart gives 3; 0 in cart, or 6 in cart, gives 5.
        val fastPacketAmountLimit = if (amountInCart != 0.0 && amountInCart < maxAmount) {
            max(0.0,  maxAmount - amountInCart)
        } else {
            maxAmount
        }
        bvh.bindings.fastPacketView.bindItem(position, item!!, false, OfferSource.PACKET_UPSELL, fastPacketAmountLimit)
        bvh.bindings.contentHolder.margin(8f, 5f, 8f, 5f)
        bvh.bindings.fastPacketView.blockSmallCartChangeDialog = blockSmallCartChangeDialog
    }

    override fun bindAction(vh: BVH<PageDeluxeListItemBinding>, item: DeluxeItem, position: Int) {
        super.bindAction(vh, item, position)
        vh.bindings.cardView.margin(10f, 10f, 10f, 10f)
        // Pads the label with one space on each side.
        vh.bindings.actionButton.text = " " + getStr(R.string.deluxe_add_to_cart) + " "
    }

    override fun navigateToDetails(item: DeluxeItem) {
        // The report is sent even without a promotion id; navigation below happens only when one
        // exists.
        Tools.reporter.reportDeluxeSeePromotionDetails(item.promotionId.orEmpty())
        item.promotionId?.let {
            NavigationRequest.toPage(DeluxeActionDetailsPage.newInstance(it, item, true, OfferSource.PZB_UPSELL) as BaseViewFragment).go()
        }
    }

    private fun updateActivatedItems(id: Int, confirmed: Boolean){
        if (confirmed) couponsInConfirmState.add(id)
        else couponsInConfirmState.remove(id)
    }

    /**
     * Binds nothing; the row only fills its slot.
     */
    private fun bindAny(vh: EmptyViewHolder, item: Any?, position: Int) {}
    inner class EmptyViewHolder(itemView: View) : VH(itemView)
}
