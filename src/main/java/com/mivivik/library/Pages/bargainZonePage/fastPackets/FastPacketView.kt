/*
 * FastPacketView is a card that shows one bargain-zone fast-packet promotion, either as a price
 * deal or as a bonus deal. bindItem fills the header, image and the price or bonus section, then
 * wires the add-to-basket button. That button raises the cart count for the offer by the packet
 * amount, doing the work on a background thread. blockSmallCartChangeDialog gets true before that
 * cart change and false once it ends, fails or finds no offer. Set positionInMainAdapter before
 * bindItem, because bindHeader reads it to choose the header colours.
 */
package com.mivivik.library.Pages.bargainZonePage.fastPackets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.DataSources.models.rest.bargainZone.FastPacketPromotion
import com.mivivik.library.DataSources.models.rest.bargainZone.FastPacketType
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.R
import com.mivivik.library.addViewObserver
import com.mivivik.library.applyParamsToPimUrl
import com.mivivik.library.getColorInt
import com.mivivik.library.layoutParams
import com.mivivik.library.margin
import com.mivivik.library.str
import com.mivivik.library.toDoubleString
import com.mivivik.library.databinding.ItemBargainFastPacketProductBinding
import com.inverce.mod.core.IM
import io.reactivex.rxkotlin.subscribeBy

class FastPacketView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Only the value 0 changes the header, giving it an orange background and white lead text; -1
     * and every other value get the default colours.
     */
    var positionInMainAdapter: Int = -1
    private var offerSource: OfferSource? = null
    private val binding = ItemBargainFastPacketProductBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read once from the inflated layout, so that each bind can restore the margin the bonus-text
     * observer may have changed on a reused view; it is 0 if the params carry no margins.
     */
    private val addToBasketTopMargin = (binding.addToBasket.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    /**
     * No-op by default; called with true while a cart update is pending and with false when it is
     * over.
     */
    var blockSmallCartChangeDialog: (block: Boolean, promoId: String?) -> Unit = { _, _ -> }

    fun bindItem(position: Int, item: FastPacketPromotion, productNameTwoLines: Boolean = true, offerSource: OfferSource?, forceAmountAddToCart: Double? = null) {
        bindHeader(item)
        // The forced amount wins, then requiredQuantity, then 0.0; e.g. no forced amount and
        // requiredQuantity 3.0 gives a button for 3 that adds 3 to the cart.
        val amount = forceAmountAddToCart ?: item.requiredQuantity ?: 0.0
        this.offerSource = offerSource
        binding.productName.maxLines = if (productNameTwoLines) 2 else 4
        binding.addToBasket.text = str(R.string.bargain_add_fast_packet, amount.toDoubleString())
        binding.maxPacketsForShop.run {
            text = item.maxQuantity?.let { str(R.string.bargain_max_packets_for_shop, it) } ?: ""
            // A null maxQuantity counts as 0, so the limit text is shown only for a positive
            // maximum.
            UI.visible(this, (item.maxQuantity ?: 0) > 0, false)
        }
        setImage(item.image?.applyParamsToPimUrl())
        // Any type other than BONUS gets the price layout.
        if (item.type == FastPacketType.BONUS) bindBonusPart(item) else bindPricePart(item)

        // The callback is blocked on the UI thread before the background work starts, so it is
        // blocked for the whole update.
        binding.addToBasket.setOnClickListener {
            blockSmallCartChangeDialog(true, item.promotionId)
            IM.onBg().execute {
                // With no productId, or no stored offer for it, the cart is left alone and only
                // the block is lifted, back on the UI thread.
                val offerModel = item.productId?.let { OffersModel.findByOfferModel(it) } ?: run {
                    IM.onUi().execute { blockSmallCartChangeDialog(false, item.promotionId) }
                    return@execute
                }
                // Current count of this ware in the cart, or 0.0 when it is not there.
                val cartItemCount = CartManager
                    .getCartRepository(false)
                    .getCartItem(offerModel.wareId)
                    ?.count ?: 0.0

                // The target count is the current count plus amount, e.g. 2.0 in the cart plus 3.0
                // gives 5.0; both the error callback and the result callback lift the block.
                CartManager
                    .updateCartItemCount(offerModel, cartItemCount, cartItemCount + amount, offerSource ?: OfferSource.OFFER, position, false)
                    .subscribeBy(
                        { blockSmallCartChangeDialog(false, item.promotionId) },
                        { blockSmallCartChangeDialog(false, item.promotionId) }
                    )
            }
        }

        binding.root.setOnClickListener { navigateToPromoDetails(item) }
        binding.header.setOnClickListener { navigateToPromoDetails(item) }

        // Restore the original top margin first, so a push-down from an earlier bind does not
        // remain.
        binding.addToBasket.layoutParams<ViewGroup.MarginLayoutParams> { topMargin = addToBasketTopMargin }
        binding.addToBasket.requestLayout()
        if (item.amountInCart != null) {
            binding.packetsHaveInCart.text = str(R.string.you_have_already_in_cart, item.amountInCart.toDoubleString())
            if (item.type == FastPacketType.BONUS) {
                // Push the button down when the bonus text wraps to more than one line
                binding.orangeBonusText.addViewObserver {
                    // The observer runs once the text has been laid out and lineCount is known;
                    // the 10f margin then replaces the one restored above.
                    if (binding.orangeBonusText.lineCount > 1) {
                        binding.addToBasket.margin(top = 10f)
                        binding.addToBasket.requestLayout()
                    }
                }
            }
        } else binding.packetsHaveInCart.text = null
    }

    /**
     * Nothing happens without a promotionId; the promotion page gets it as the caller and receives
     * the stored offerSource, which may be null.
     */
    private fun navigateToPromoDetails(item: FastPacketPromotion) {
        item.promotionId?.let {
            NavigationRequest
                .toPage(SpecialPage.Promotion)
                .addParam("source", offerSource)
                .setCaller(it)
                .go()
        }
    }

    private fun bindPricePart(item: FastPacketPromotion) {
        priceButtonVisibility(true)
        binding.productName.text = item.productName
        binding.oldPrice.text = item.oldPrice?.let { Tools.asPrice(it) } ?: ""
        // This sets the paint flags to strike-through alone, replacing any others.
        binding.oldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.newPrice.text = item.newPrice?.let { Tools.asPrice(it) } ?: ""
        binding.vat.text = item.vat?.let { str(R.string.bargain_vat, it) } ?: ""
    }

    private fun bindBonusPart(item: FastPacketPromotion) {
        priceButtonVisibility(false)
        binding.productName.text = str(R.string.bargain_bonus_product_name, item.requiredQuantity.toDoubleString(), item.productName ?: "")
        // True when the free item is the same product as the one being bought.
        val sameProduct = item.freeProductId == item.productId

        // WRAP_CONTENT for the same product; 0 for a different product, which leaves the width to
        // the parent layout.
        binding.orangeBonusText.layoutParams.width = if (sameProduct) LinearLayout.LayoutParams.WRAP_CONTENT else 0
        binding.orangeBonusText.text = if (sameProduct) str(R.string.bargain_plus_one_bonus, item.freeProductQuantity.toDoubleString()) else str(R.string.bargain_plus_one_bonus_product, item.freeProductQuantity.toDoubleString(), item.freeProductName ?: "")
    }

    /**
     * The old price, new price and VAT are shown together, and the bonus text shows only when they
     * are hidden.
     */
    private fun priceButtonVisibility(priceVisible: Boolean) {
        UI.visible(binding.oldPrice, priceVisible)
        UI.visible(binding.newPrice, priceVisible)
        UI.visible(binding.vat, priceVisible)
        UI.visible(binding.orangeBonusText, !priceVisible)
    }

    private fun bindHeader(item: FastPacketPromotion) {
        // firstColor is for the fixed template words and secondColor for the quantities and names.
        val firstPositionColor = positionInMainAdapter == 0
        val firstColor = if (firstPositionColor) R.color.white else R.color.bargain_zone_text_orange
        val secondColor = R.color.white
        val sameProduct = item.freeProductId == item.productId

        binding.header.setBackgroundColor(getColorInt(if (firstPositionColor) R.color.bargain_zone_orange else R.color.fresh_header_text_colour))

        // Types other than PRICE and BONUS leave the header text as it was.
        when (item.type) {
            FastPacketType.PRICE -> SpanUtils.on(binding.header)
                .coloredText(R.string.bargain_price_part1, firstColor).space()
                .coloredText(item.requiredQuantity.toDoubleString(), secondColor).space()
                .coloredText(R.string.bargain_price_part2, firstColor).space()
                .coloredText(item.productName ?: "", secondColor).coloredText(R.string.bargain_price_part3, secondColor).space()
                .coloredText(R.string.bargain_price_part4, firstColor).space()
                .done()

            FastPacketType.BONUS -> {
                SpanUtils.on(binding.header)
                    .coloredText(R.string.bargain_price_part1, firstColor).space()
                    .coloredText(item.requiredQuantity.toDoubleString(), secondColor).space()
                    .coloredText(R.string.bargain_price_part2, firstColor).space()
                    .coloredText(item.productName ?: "", secondColor).coloredText(R.string.bargain_price_part3, secondColor).space()
                    .coloredText(R.string.bargain_bonus_part5, firstColor).space()
                    .apply {
                        // Same product: quantity plus the short suffix. Other product with exactly
                        // 1.0 free: the label without a count, then the name. Otherwise, e.g. 2.0
                        // of another product: the quantity, the label, then the name.
                        if (sameProduct) coloredText(item.freeProductQuantity.toDoubleString(), firstColor).space().coloredText(R.string.bargain_bonus_part6_small, firstColor)
                        else if (item.freeProductQuantity == 1.0) coloredText(R.string.bargain_bonus_part6_no_x, firstColor).space().coloredText(item.freeProductName ?: "", secondColor)
                        else coloredText(item.freeProductQuantity.toDoubleString(), firstColor).space().coloredText(R.string.bargain_bonus_part6, firstColor).space().coloredText(item.freeProductName ?: "", secondColor)
                    }
                    .done()
            }

            else -> {
            }
        }
    }

    private fun setImage(url: String?) {
        // The same dimension is used for width and height, so the image is decoded into a square,
        // fit-centered, with a placeholder while it loads.
        val dimen = resources.getDimension(R.dimen.view_product_image_width).toInt()
        GlideApp.with(IM.context())
            .load(Rest.makeUrl(url))
            .override(dimen, dimen)
            .placeholder(R.drawable.no_image)
            .dontAnimate()
            .fitCenter()
            .into(binding.image)
    }
}
