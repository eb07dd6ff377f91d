/*
 * Binds day-hit products inside a cart dialog: name, ware index, rebate, unit legend, picture,
 * price, budget icons and a basket counter for each row. isFair decides the colour, the budget
 * price, which product page a click opens, and whether the rebate container is shown.
 * withStrikethrough switches between a crossed-out old hit price, looked up in the list passed to
 * setExpiredItems, and the regular day-hit price holder drawn by DayHitsUtil. Each bind first
 * resets the price holder through clearViews. A budget change reported by BudgetService rebinds
 * the whole list.
 */
package com.mivivik.library.Pages.DayHits.dialogs

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Actions.ActionPageSpecial
import com.mivivik.library.Core.actions.ActionBindHelper
import com.mivivik.library.Core.actions.ActionWrapEditUtils
import com.mivivik.library.Core.module.WrapModuleElement
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Custom.adapter.RecyclerViewAdapter
import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.utils.OfferUtils
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.BasketPage.services.BudgetService
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Utility.DayHitsContainer
import com.mivivik.library.Utility.DayHitsUtil
import com.mivivik.library.Utility.ProductPriceWrapper
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.Util
import com.inverce.mod.core.IM
import java.util.Locale

class DayHitsAdapter<T>(
        private val isFair: Boolean,
        val withStrikethrough: Boolean
) : RecyclerViewAdapter<T, DayHitsAdapter.DayHitsItemHolder>() where T : OffersModel?, T : OffersExtra? {
    init {
        // The source set here is also passed to the basket counter and to click reporting in this
        // adapter.
        allowScrollListening = false
        source = OfferSource.CART_DIALOG
    }

    /**
     * Pairs of ware id and previous hit price, empty until setExpiredItems is called. They are
     * read only when withStrikethrough is true.
     */
    private var expiredItems: List<IdWithOldHitPrice> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHitsItemHolder {
        return DayHitsItemHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.view_day_hit_product, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(dayHitsView: DayHitsItemHolder, position: Int) {
        val item = getItem(position)
        val abh: ActionBindHelper = ActionBindHelper.create().withRoot(dayHitsView.itemView)
                .setWrapData(null, null, WrapModuleElement(item))

        // Holders are recycled, so the price holder from an earlier item is hidden before either
        // branch below fills it in again.
        dayHitsView.clearViews()
        // Red in fair mode, the base colour otherwise. The same colour goes to the day-hit price
        // holder and to both bonus labels.
        val color = ContextCompat.getColor(IM.context(), if (isFair) R.color.base_red else R.color.ek_base_color)

        UI.visible(dayHitsView.oldDayHitPrice, withStrikethrough)
        if (withStrikethrough) {
            // paintFlags is set to exactly the strike-through flag, not combined with any flags
            // already on the view.
            dayHitsView.oldDayHitPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            // Show the previous hit price of this ware, if it is among the expired ones
            expiredItems?.find { it.wareId == item?.wareId }?.oldHitPrice?.let {
                dayHitsView.oldDayHitPrice.text = Tools.asPrice(it)
            } ?: run {
                dayHitsView.oldDayHitPrice.text = ""
            }
            dayHitsView.productPrice.setchangeColorAndPriceForDayHit(false)
        } else {
            item?.let {
                // The regular day-hit price path runs only for a non-null item.
                DayHitsUtil.setDayHitsPriceHolder(
                        DayHitsContainer(dayHitsView.priceHolder,
                                dayHitsView.imgWatchContainer,
                                dayHitsView.productCounterView,
                                dayHitsView.productPrice,
                                dayHitsView.imgWatch),
                        it,
                        color, true, true, 0
                )
            }
        }

        // Budget price, bonus price and budget icons are bound only when the item and its ware id
        // are non-null. The callback given to bindBudget redraws every row.
        item?.wareId?.let {
            dayHitsView.productPrice.preferBudgetPrice(BudgetService.budgetPrice(isFair, it))
            dayHitsView.productPrice.bindBonusesPrice(item, item, isFair, true)
            BudgetService.bindBudget(
                    dayHitsView.productPrice,
                    dayHitsView.productBudgetIcons,
                    dayHitsView.productCounterView,
                    isFair, item, { notifyDataSetChanged() })
        }

        // The rebate container is shown only outside fair mode.
        UI.visible(dayHitsView.bonificateContainerView, !isFair, true)
        dayHitsView.productCounterView.setIsPlusGreen(true)
        // This runs after the budget binding above, so the counter receives the price as it stands
        // after preferBudgetPrice.
        dayHitsView.productCounterView.setProductBudgetIconsPrice(
                dayHitsView.productBudgetIcons,
                dayHitsView.productPrice.price
        )
        dayHitsView.productCounterView.setIsFair(isFair)
        dayHitsView.productCounterView.bindBasketToOffer(item, OfferSource.CART_DIALOG, position)
        dayHitsView.productCounterView.setBlockLastItemDelete(true)
        dayHitsView.productCounterView.setEnabled(true)
        dayHitsView.productCounterView.setEnabledBasket(true)

        dayHitsView.itemView.findViewById<TextView>(R.id.item_list_basket_page_bonus).apply {
            setTextColor(color)
        }
        dayHitsView.itemView.findViewById<TextView>(R.id.item_list_basket_page_bonus_value).apply {
            setTextColor(color)
        }

        // setTexts takes a non-null OffersModel, so the item is forced to non-null from here on.
        setTexts(dayHitsView, item!!)
        setPicture(dayHitsView, item)

        bindClicks(dayHitsView, abh, item, position)
        OfferUtils().setExtOz(dayHitsView.ozQuantity, dayHitsView.ozDate, item)
    }

    @SuppressLint("SetTextI18n")
    private fun setTexts(dayHitsView: DayHitsItemHolder, offer: OffersModel) {
        // Leading zeroes are removed before formatting with index_string; for example a ware id of
        // 000123 is shown through that template as 123.
        dayHitsView.wareId.text = IM.resources().getString(R.string.index_string,
                Tools.deleteLeadingZeroes(offer.wareId))
        dayHitsView.title.text = offer.wareName
        // The rebate is printed with at most two decimals, so 12.5 becomes 12.5% and 10.0 becomes
        // 10%.
        dayHitsView.bonificate.text =
                Tools.decimalFormat("0.##", offer.rebate) + "%"
        // The legend reads sale unit, a slash, package amount, then the measurement unit
        // lowercased with the default locale.
        dayHitsView.legend.text =
                String.format("%s/%s %s", Util.shortDecim(offer.saleUnit),
                        Util.shortDecim(offer.packageAmount),
                        offer.measurementUnit.lowercase(Locale.getDefault()))
    }

    private fun setPicture(dayHitsView: DayHitsItemHolder, offer: OffersModel?) {
        UI.visible(dayHitsView.image, true)
        // A null image path becomes an empty string before Rest.makeUrl. The no_image placeholder
        // is shown while loading, and dontAnimate turns off Glide's transition.
        GlideApp.with(IM.context()).load(Rest.makeUrl(offer?.image ?: ""))
                .placeholder(R.drawable.no_image)
                .fitCenter()
                .dontAnimate()
                .into(dayHitsView.image)
    }

    /**
     * Clicking the picture or the name area opens the fair or regular product page. Before the
     * action runs, the click is reported with the ware id (empty when null), the row position and
     * the cart dialog source.
     */
    private fun bindClicks(dayHitsView: DayHitsItemHolder, abh: ActionBindHelper, item: T?, position: Int) {
        abh
                .bindViews(
                        ActionPageSpecial(if (isFair) SpecialPage.FairProductPage else SpecialPage.ProductPage),
                        ActionWrapEditUtils.withPre { _, _, _ ->
                            Tools.reporter.reportEcommerceProductClick(item?.wareId.orEmpty(), position.toLong(), OfferSource.CART_DIALOG)
                        },
                        dayHitsView.image, dayHitsView.wareAndName
                )
    }

    /**
     * Only stores the list and does not notify the adapter. Rows already on screen show the new
     * old prices only after they are bound again.
     */
    fun setExpiredItems(expiredItems: List<IdWithOldHitPrice>) {
        this.expiredItems = expiredItems
    }

    /**
     * Looks up every view once per holder. ozQuantity and ozDate are nullable and are passed to
     * setExtOz as they are.
     */
    class DayHitsItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.item_list_basket_page_product_name)
        var productPrice: ProductPriceWrapper = ProductPriceWrapper(itemView.findViewById(R.id.item_list_basket_page_price),
                itemView.findViewById(R.id.item_list_basket_page_netto))
        var legend: TextView = itemView.findViewById(R.id.item_list_basket_page_arts_number)
        var productCounterView: ProductCounterView = itemView.findViewById(R.id.product_counter_view)
        var productBudgetIcons: ProductBudgetIcons = itemView.findViewById(R.id.product_budget_icons)
        var bonificate: TextView = itemView.findViewById(R.id.item_list_basket_page_bonus_value)
        var wareId: TextView = itemView.findViewById(R.id.item_list_basket_page_product_ware_id)
        var image: ImageView = itemView.findViewById(R.id.image)
        var bonificateContainerView: View = itemView.findViewById(R.id.bonificate_container)
        var wareAndName: View = itemView.findViewById(R.id.view_product_texts)
        var imgWatchContainer: LinearLayout = itemView.findViewById(R.id.img_watch_container)
        var imgWatch: ImageView = itemView.findViewById(R.id.img_watch)
        var priceHolder: ConstraintLayout = itemView.findViewById(R.id.price_holder)
        var oldDayHitPrice: TextView = itemView.findViewById(R.id.oldDayHitsPrice)
        var ozQuantity: TextView? = itemView.findViewById(R.id.oz_quantity)
        var ozDate: TextView? = itemView.findViewById(R.id.oz_date)

        /**
         * Called at the start of every bind, this hides the parts of the price holder through
         * DayHitsUtil before the row is filled again.
         */
        fun clearViews() {
            DayHitsUtil.setDayHitsPriceHolderInvisible(DayHitsContainer(
                    priceHolder,
                    imgWatchContainer,
                    productCounterView,
                    productPrice,
                    imgWatch
            ))

        }
    }
}
