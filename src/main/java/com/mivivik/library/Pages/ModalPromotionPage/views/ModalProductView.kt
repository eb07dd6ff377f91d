/*
 * Renders one offer inside the modal promotion window. `bind` fills the index, name, price,
 * counter, day-hit availability, partner bulletin and image from an `OffersModel`, which must also
 * be an `OffersExtra`. `isFair` is shared state: set it through `setIsFair` before `bind`, because
 * `bind` reads it for the price colours, the counter, the OZ fields and the bulletin check.
 * Counter updates reach the owner only through the replaceable `onCountChange` callback.
 */
package com.mivivik.library.Pages.ModalPromotionPage.views

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivivik.library.AppConfig
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.utils.BulletinPartnerHelper
import com.mivivik.library.DataSources.utils.OfferUtils
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Events.ReportPage
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.DayHits.DayHitAvailability
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Utility.DayHitsContainer
import com.mivivik.library.Utility.DayHitsUtil
import com.mivivik.library.Utility.ProductPriceWrapper
import com.mivivik.library.Utility.Screen
import com.mivivik.library.Utility.ShopLimitData
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.filtering.v2.utils.deleteLeadingZeroes
import com.mivivik.library.Utility.filtering.v2.utils.toDateString
import com.mivivik.library.colorInt
import com.mivivik.library.databinding.ViewModalProductBinding
import com.mivivik.library.str
import com.inverce.mod.core.IM
import com.inverce.mod.core.Ui

class ModalProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become direct children of
     * this `ConstraintLayout`.
     */
    private val binding = ViewModalProductBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDeluxeItemForProductCounter() {
        binding.modalProductCounterView.setDeluxeItem(true)
    }

    /**
     * Does nothing by default; the owner assigns its own lambda. The counter listener drops the
     * count and source, so the callback gets no arguments and must read any new state itself.
     */
    var onCountChange = {

    }
    private var isFair : Boolean = false

    fun setIsFair(isFair: Boolean) {
        this.isFair = isFair
    }

    init {
        IM.enableInEditModeForView(this)
    }

    /**
     * Returns silently for offers that are not `OffersExtra`, leaving the previous content on
     * screen. When `restartSelectionCounterView` is false, the counter keeps its current basket
     * binding, but its page, listener, price and fair flag are still reapplied.
     */
    fun bind(offer: OffersModel, restartSelectionCounterView : Boolean = true) {
        if (offer !is OffersExtra) return
        // A new wrapper is built on every bind around the price and label views, then recoloured
        // white on dark gray for the modal background.
        val priceWrapper = ProductPriceWrapper(binding.modalProductPrice, binding.modalProductPriceLabel)
        priceWrapper.setPriceTextColor(R.color.white)
        priceWrapper.setPriceBackgroundColor(R.color.modal_promotion_background_dark_gray)
        with(binding) {
            // Leading zeroes are stripped from the ware id, and a null id puts an empty string
            // into the index template.
            modalProductIndex.text = str(R.string.index_string, offer.wareId?.deleteLeadingZeroes() ?: "")
            modalProductName.text = offer.wareName
            modalProductCounterView.setIsPlusGreen(false)
            // The counter is bound before `bindBonusesPriceAndColors`, so it receives
            // `priceWrapper.price` as it stands at this point.
            bindProductCounterView(priceWrapper, offer, restartSelectionCounterView)
            priceWrapper.bindBonusesPriceAndColors(offer, offer, isFair, true)
            val offerUtils = OfferUtils.makeFor(offer, isFair)
            // In fair mode both OZ views are hidden; otherwise `OfferUtils` fills them from the
            // offer.
            if (isFair.not()) {
                offerUtils.setExtOz(ozQuantity, ozDate, offer)
            } else {
                Ui.visible(ozDate, false)
                Ui.visible(ozQuantity, false)
            }
            // Day-hit offers get the day-hit price holder and the availability block. Other offers
            // hide that block, so a reused view does not keep a previous offer's availability.
            if (offer.isDayHit()) {
                val dayHitsContainer = DayHitsContainer(priceHolder, imgWatchContainer, modalProductCounterView, priceWrapper, imgWatch)
                DayHitsUtil.setDayHitsPriceHolder(dayHitsContainer, offer, null, true, false, 0)
                val hitState = offer.hitStateEnum
                setDayHitPromotion(hitState, offer.hitDateTo, ShopLimitData(offer.shopLimitAmount, offer.shopLimitUnit))
            } else {
                modalProductPromotionAvailabilityContainer.visibility = View.GONE
            }
            // The bulletin icon and text appear together or not at all. With no price-after value
            // the short template shows only the benefit; otherwise the longer template shows the
            // benefit and the price after.
            val showBenefits = BulletinPartnerHelper.shouldShowIcon(offer, isFair)
            if (showBenefits) {
                GlideApp.with(IM.context()).load(offer.bulletinImage).dontAnimate().fitCenter().into(partnerBulletinIcon)
                partnerBulletinText.text = if (offer.bulletinPriceAfter == null) {
                    str(R.string.bulletin_partner_modal_text, Tools.asPrice(offer.bulletinBenefit))
                } else {
                    str(R.string.bulletin_partner_tooltip_text_longer, Tools.asPrice(offer.bulletinBenefit), Tools.asPrice(offer.bulletinPriceAfter))
                }
            }
            // Visibility is set even when nothing was loaded, so a hidden bulletin keeps whatever
            // text it had before.
            UI.visible(partnerBulletinIcon, showBenefits)
            UI.visible(partnerBulletinText, showBenefits)
        }
        loadImage(offer.image)
    }

    /**
     * The image path goes through `Rest.makeUrl`, and the `no_image` placeholder is shown until
     * Glide delivers.
     */
    private fun loadImage(image: String?) {
        GlideApp.with(IM.context())
                .load(Rest.makeUrl(image))
                .placeholder(R.drawable.no_image)
                .dontAnimate()
                .fitCenter()
                .into(binding.image)
    }

    /**
     * The counter is tagged with the modal promotion report page. Basket rebinding uses
     * `OfferSource.OFFER_PROMOTIONS` and runs only when the caller asks for a restart.
     */
    private fun bindProductCounterView(priceWrapper: ProductPriceWrapper, offer : OffersModel, restartSelectionCounterView : Boolean) {
        with(binding.modalProductCounterView) {
            setPage(ReportPage.MODAL_PROMOTION_WINDOW)
            setProductCountUpdatedListener { count, counterSource -> onCountChange() }
            setProductBudgetIconsPrice(null, priceWrapper.price)
            setIsFair(this@ModalProductView.isFair)
            if (restartSelectionCounterView) {
                bindBasketToOffer(offer, OfferSource.OFFER_PROMOTIONS, 0)
            }
        }
    }

    /**
     * Restyles the shared availability layout for the dark modal: zero start margin, white 13-size
     * text, a dark gray unpadded background, a stretched progress bar and a hidden info icon. A
     * null `promotionDate` becomes an empty date string in the description.
     */
    private fun setDayHitPromotion(availability: DayHitAvailability, promotionDate: Long?, shopLimit: ShopLimitData) {
        with(binding) {
            modalProductPromotionAvailabilityContainer.visibility = View.VISIBLE
            with(progressContainer.textViewAvailability) {
                // The cast requires the view to sit in a `ConstraintLayout`. The params are
                // assigned back so the changed margin is applied.
                val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginStart = 0
                this.layoutParams = layoutParams

                // `setTextAppearance(int)` exists only from API 23; older devices need the Context
                // overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.setTextAppearance(R.style.AppLib_Roboto_Regular13)
                } else {
                    this.setTextAppearance(context, R.style.AppLib_Roboto_Regular13)
                }
                this.setTextColor(R.color.white.colorInt)
            }
            progressContainer.grayContainer.apply {
                setBackgroundColor(R.color.modal_promotion_background_dark_gray.colorInt)
                setPadding(0, 0, 0, 0)
            }
            progressContainer.availabilityValue.text = availability.text.str
            progressContainer.availabilityValue.setTextColor(R.color.white.colorInt)
            progressContainer.progressBar.apply {
                val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                // In a `ConstraintLayout`, a width of 0 means match constraints, so the bar
                // stretches between its constraints.
                layoutParams.width = 0
                layoutParams.setMargins(0, Screen.dpToPx(7f), 0, 0)
                this.layoutParams = layoutParams
            }
            progressContainer.progressBar.progress = availability.progress
            progressContainer.progressBar.progressTintList = ColorStateList.valueOf(availability.color.colorInt)
            progressContainer.imgInfo.visibility = View.GONE
            // The plain description is used unless `isShopLimitVisible` says the shop limit should
            // be shown; the shop-limit variant is a spannable that gets extra styling.
            availabilityDesc.text = if (DayHitsUtil.isShopLimitVisible(shopLimit)) {
                DayHitsUtil.getPromotionDayHitDescriptionWithShopLimit(promotionDate?.toDateString(AppConfig.Server.DATE_OUT_REVERSE_FORMAT) ?: "", shopLimit).apply {
                    // Both spans cover the whole text, from 0 to its length. `AbsoluteSizeSpan(13,
                    // true)` means 13dp, matching the 13-size text style above.
                    setSpan(ForegroundColorSpan(R.color.white.colorInt), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(AbsoluteSizeSpan(13, true), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else DayHitsUtil.getPromotionDayHitDescription(promotionDate?.toDateString(AppConfig.Server.DATE_OUT_REVERSE_FORMAT) ?: "")
        }
    }
}
