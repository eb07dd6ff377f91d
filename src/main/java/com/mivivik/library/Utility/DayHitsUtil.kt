/*
 * Styles product price holders and promotion availability views for day-hit offers, builds
 * shop-limit texts, and refreshes a single hit when its tooltip is opened. setDayHitsPriceHolder
 * uses offer.isDayHit() to choose between a compact, orange, clickable holder and a plain one. On
 * click it shows the tooltip with the shop limit from the stored DayHit row, then asks
 * DayHitsRepository for fresh data. The binding extensions turn a DayHitAvailability into
 * visibility, colour, text and progress, and reuse shopLimitSpannable.
 * getPromotionDayHitDescriptionWithShopLimit also uses shopLimitSpannable, to add the limit after
 * the tooltip body.
 */
package com.mivivik.library.Utility

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mivivik.library.AppConfig
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Pages.DayHits.DayHitAvailability
import com.mivivik.library.Pages.DayHits.DayHitsRepository
import com.mivivik.library.Pages.DayHits.isStateNotEndOrNone
import com.mivivik.library.R
import com.mivivik.library.Rest.model.hits.DayHit
import com.mivivik.library.Rest.model.hits.DayHit_Table
import com.mivivik.library.Utility.filtering.v2.utils.getEndOfDayTimestamp
import com.mivivik.library.Utility.filtering.v2.utils.getStr
import com.mivivik.library.Utility.filtering.v2.utils.toDateString
import com.mivivik.library.Utility.tooltip.TooltipBalloon
import com.mivivik.library.databinding.ViewPromotionAvailabilityBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.greaterThan0
import com.mivivik.library.toDoubleString
import com.inverce.mod.core.IM
import com.raizlabs.android.dbflow.sql.language.SQLite

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object DayHitsUtil {

    fun setPadding(holder: DayHitsContainer, left: Int, top: Int, right: Int, bottom: Int) {
        holder.priceHolder?.setPadding(left, top, right, bottom)
    }

    fun setPriceHeight(holder: DayHitsContainer, value: Int) {
        // When the price view is missing, layoutParams stays null and the final assignment is a
        // no-op through the safe call.
        val productPriceTextView = holder.productPrice?.price
        var layoutParams: ViewGroup.LayoutParams?= null
        if (productPriceTextView != null) {
            layoutParams = productPriceTextView.layoutParams
            layoutParams?.height = value
        }
        holder.productPrice?.price?.layoutParams = layoutParams
    }

    fun <T> setDayHitsPriceHolder(holder: DayHitsContainer,
                                  offer: T,
                                  textColor: Int?,
                                  showTooltipOnPlusClick: Boolean = false,
                                  showTooltipOnOrangeBoxClick: Boolean = true,
                                  dpAdditionallyUsed: Int,
                                  isOfficeBox: Boolean = false)
            where T: OffersModel, T : OffersExtra {
        // Shadows the parameter so the day-hit branch can force white text.
        var textColor = textColor
        if (offer.isDayHit()) {
            val priceHolderHeight = if (isOfficeBox) {
                Screen.dpToPx(27f)
            } else {
                Screen.dpToPx(20f)
            }
            setPriceHeight(holder, priceHolderHeight)

            holder.priceHolder?.setBackgroundResource(R.drawable.rounded_orange_rect)
            // The usable width is the screen width in dp minus what the caller's layout already
            // takes. For example, 360 dp with 20 dp used gives 340, which is below 345, so the
            // padding is tighter and the watch icon is fixed at 15×15 dp.
            if (Screen.pxToDp(Screen.getScreenSize().x) - dpAdditionallyUsed < 345) {
                holder.priceHolder?.setPadding(Screen.dpToPx(3f), Screen.dpToPx(1f),
                    Screen.dpToPx(1f), Screen.dpToPx(1f))
                holder.imgWatch?.layoutParams = LinearLayout.LayoutParams(Screen.dpToPx(15f),
                    Screen.dpToPx(15f))
            } else {
                holder.priceHolder?.setPadding(Screen.dpToPx(7f), Screen.dpToPx(1f),
                    Screen.dpToPx(5f), Screen.dpToPx(1f))
            }
            holder.priceHolder?.minWidth = Screen.dpToPx(120f)
            textColor = ContextCompat.getColor(IM.context(), R.color.white)
            if (showTooltipOnPlusClick) {
                holder.productCounterView?.showTooltipOnPlusClick(offer.wareId)
            }

            // Read once, when the holder is bound, so the tooltip shows the shop limit stored at
            // that moment, not at click time.
            val dayHit = getDayHit(offer)

            if (showTooltipOnOrangeBoxClick) {
                holder.priceHolder?.setOnClickListener { view ->
                    TooltipBalloon.showTooltipDayHit(
                        offer,
                        R.string.tooltip_day_hit_body,
                        offer.hitStateEnum,
                        offer.getHitDateTo()?.toDateString(AppConfig.Server.DATE_OUT_REVERSE_FORMAT)
                            ?: "",
                        view,
                        shopLimitAmount = ShopLimitData(dayHit?.hitShopLimitAmount, dayHit?.hitShopLimitUnit)
                    )
                    // Runs after the tooltip is shown, so the first tooltip uses local data and is
                    // corrected later by refreshHitAvailability.
                    refreshHitAvailability(offer)
                }
            }

        } else {
            holder.priceHolder?.setBackgroundResource(0)
            holder.priceHolder?.minWidth = 0
            // Reverses showTooltipOnPlusClick from an earlier day-hit bind of the same holder.
            holder.productCounterView?.turnOffTooltipOnPlusClick()
            holder.priceHolder?.setPadding(Screen.dpToPx(0f), Screen.dpToPx(0f),
                Screen.dpToPx(0f), Screen.dpToPx(0f))
            val priceHolderHeight = Screen.dpToPx(30f)

            setPriceHeight(holder, priceHolderHeight)

            // The empty listener replaces any tooltip listener left by an earlier day-hit bind.
            holder.priceHolder?.setOnClickListener {
                //disable click
            }
        }

        holder.imgWatchContainer?.visibility = if (offer.isDayHit()) View.VISIBLE else View.GONE
        // A null textColor leaves the current price colour as it is; day hits always reach here
        // with white.
        holder.productPrice?.let {
            textColor?.also {
                holder.productPrice.setPriceAndTypeColor(it)
            }
        }
    }

    /**
     * Fetches one hit on the io scheduler and handles the result on the main thread; errors are
     * ignored by the empty handler.
     */
    private fun <T> refreshHitAvailability(offer: T)
            where T : OffersModel, T : OffersExtra {
        DayHitsRepository.refreshOneHit(offer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val isHitPriceChanged = offer.getHitNettoPrice() != it.hitNettoPrice
                // Refreshes the tooltip and posts a cart-sync event only when the state, net
                // price, shop limit amount or unit differs from the offer's values.
                if (offer.getHitState() != it.hitState || isHitPriceChanged ||
                    offer.getShopLimitAmount() != it.hitShopLimitAmount ||
                    offer.getShopLimitUnit() != it.hitShopLimitUnit) {
                    TooltipBalloon.refreshHitTooltip(it)
                    SyncCartFinishedEvent.post().onCartSyncFinished(true)

                    // The local cart is refreshed only for a price change, not for a state or
                    // limit change.
                    if (isHitPriceChanged) {
                        CartManager.refreshDbCartBg()
                    }
                }
            },{})
    }

    private fun <T> getDayHit(offer: T): DayHit?
            where T : OffersModel, T : OffersExtra {
        // Runs a synchronous query on the caller's thread; querySingle yields null when no row has
        // the offer's promotion id.
        return SQLite.select().from(DayHit::class.java)
            .where(DayHit_Table.hitPromotionId.eq(offer.getHitPromotionId()))
            .querySingle()
    }

    fun getPromotionDayHitDescriptionWithShopLimit(promotionDate: String?, shopLimit: ShopLimitData?): Spannable {
        val pattern = getPromotionDayHitDescription(promotionDate)
        // Both amount and unit are needed; otherwise the plain description is returned without any
        // spans.
        return if (shopLimit?.amount != null && shopLimit.unit != null) {
            shopLimitSpannable(shopLimit, pattern)
        } else {
            SpannableString(pattern)
        }
    }

    fun getPromotionDayHitDescription(promotionDate: String?): String {
        // A null date gives an empty string, so shopLimitSpannable then adds no leading text or
        // space.
        return promotionDate?.let {
            val pattern = Tools.getContext().resources.getString(R.string.tooltip_day_hit_body)
            String.format(pattern, it)
        } ?: ""
    }

    fun <T> isDayHit(offer: T): Boolean
            where T : OffersModel, T : OffersExtra {
        // All four must hold: a non-empty promotion id, a net price above zero, a state other than
        // end or none, and an end-of-day timestamp of the end date that has not yet passed.
        return offer.getHitPromotionId()?.isNotEmpty() == true &&
                offer.getHitNettoPrice()?.greaterThan0() == true &&
                isStateNotEndOrNone(offer.getHitState()) &&
                offer.getHitDateTo().getEndOfDayTimestamp() >= Tools.Time.getNow()
    }

    fun <T> ViewPromotionAvailabilityBinding.bind(
        offer: T
    ) where T : OffersModel, T : OffersExtra {
        bind(
            offer.isDayHit(),
            offer.hitStateEnum,
            shopLimit = ShopLimitData(offer.getShopLimitAmount(), offer.getShopLimitUnit())
        )
    }

    fun ViewPromotionAvailabilityBinding.bind(
        isDayHit: Boolean,
        state: DayHitAvailability,
        backgroundColour: Int? = null,
        showInfo: Boolean = true,
        shopLimit: ShopLimitData? = null
    ) {
        val color = state.color.getColorInt()
        // The grey box shows only for an active day hit whose state is neither NONE nor END.
        UI.visible(grayContainer, isDayHit && state != DayHitAvailability.NONE && state != DayHitAvailability.END)
        availabilityValue.text = state.text.getStr()
        availabilityValue.setTextColor(color)
        progressBar.progress = state.progress
        progressBar.progressTintList = ColorStateList.valueOf(color)

        // Shares the amount-and-unit null check with getPromotionDayHitDescriptionWithShopLimit,
        // so the view hides the limit in the same cases.
        val isShopLimitVisible = isShopLimitVisible(shopLimit)
        if (isShopLimitVisible) {
            val shopLimitSpannable = shopLimit?.let { shopLimit ->
                shopLimitSpannable(
                    shopLimit
                )
            }
            // Colour and a 13 dp size cover the whole text, on top of the typeface spans set by
            // shopLimitSpannable.
            shopLimitSpannable?.setSpan(
                ForegroundColorSpan(R.color.ek_text_color.getColorInt()),
                0,
                shopLimitSpannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            shopLimitSpannable?.setSpan(
                AbsoluteSizeSpan(13, true),
                0,
                shopLimitSpannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            textViewShopLimit.setText(shopLimitSpannable, TextView.BufferType.SPANNABLE)
        }

        textViewShopLimit.visibility = if (isShopLimitVisible) View.VISIBLE else View.GONE

        // backgroundColour is read as a colour resource id and resolved with getColorInt, not used
        // as a raw colour.
        backgroundColour?.also {
            val bgColor = it.getColorInt()
            grayContainer.setBackgroundColor(bgColor)
        }

        UI.visible(imgInfo, showInfo)
        if (showInfo) {
            imgInfo?.setOnClickListener { view ->
                TooltipBalloon.showTooltip(R.string.promotion_info, view)
            }
        }
    }

    fun isShopLimitVisible(shopLimit: ShopLimitData?): Boolean {
        return shopLimit?.amount != null && shopLimit.unit != null
    }

    /**
     * Builds "[textBeginning ]<limit label> <amount label> <amount>". The amount label and the
     * text after it get the regular style, the text before the limit label gets the regular style,
     * and the limit label is bold.
     */
    fun shopLimitSpannable(shopLimit: ShopLimitData, textBeginning: String = "") : Spannable {
        val promotionShopLimitAmountText = getShopLimitAmountText(shopLimit)
        val spannable = SpannableString(
            "${
                if (textBeginning.isNotEmpty()) "$textBeginning " else ""
            }${R.string.tooltip_shop_limit.getStr()} ${R.string.tooltip_shop_limit_amount.getStr()} $promotionShopLimitAmountText"
        )
        // indexOf finds the first match, so the offsets assume textBeginning does not contain
        // either label.
        val startShopLimitAmount =
            spannable.toString().indexOf(R.string.tooltip_shop_limit_amount.getStr())
        val startShopLimit = spannable.toString().indexOf(R.string.tooltip_shop_limit.getStr())
        val endShopLimit = startShopLimit + R.string.tooltip_shop_limit.getStr().length
        // Only API levels above 26 get the regular/bold TextAppearanceSpans; older levels get just
        // a bold StyleSpan on the limit label.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            spannable.setSpan(
                TextAppearanceSpan(
                    Tools.getContext(),
                    R.style.AppLib_Roboto_Regular
                ), startShopLimitAmount, spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // With an empty textBeginning, startShopLimit is 0, so this span covers no characters.
            spannable.setSpan(
                TextAppearanceSpan(Tools.getContext(), R.style.AppLib_Roboto_Regular),
                0, startShopLimit, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                TextAppearanceSpan(Tools.getContext(), R.style.AppLib_Roboto_Bold),
                startShopLimit, endShopLimit, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), startShopLimit, endShopLimit,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    fun getShopLimitAmountText(shopLimit: ShopLimitData) : String {
        var amountText = shopLimit.unit.let { unit ->
            when (unit) {
                "KG" -> shopLimit.amount.toDoubleString().replace(".", ",") + " kg."
                "OPA" -> IM.resources().getString(R.string.deal_opak, shopLimit.amount?.toInt())
                else -> IM.resources().getString(R.string.deal_szt, shopLimit.amount?.toInt())
            }
        }
        return amountText
    }

    fun setDayHitsPriceHolderInvisible(holder: DayHitsContainer) {
        holder.imgWatchContainer?.visibility = View.GONE
        // Sets the background to white instead of clearing it as the non-hit branch of
        // setDayHitsPriceHolder does.
        holder.priceHolder?.setBackgroundColor(R.color.white.getColorInt())
        holder.priceHolder?.setPadding(Screen.dpToPx(0f), Screen.dpToPx(0f),
            Screen.dpToPx(0f), Screen.dpToPx(0f))
        holder.productCounterView?.turnOffTooltipOnPlusClick()
        holder.priceHolder?.setOnClickListener {
            //disable click
        }
    }
}
