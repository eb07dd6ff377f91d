/*
 * Binds the shopping basket's cached offers to list rows, in either a regular or a "fair" style
 * chosen once at construction, which sets the accent color, the product page opened on click and
 * several price variants. Each bind first clears the recycled holder, then builds an OfferUtils
 * for the item to set icons and prices, and wires the ProductCounterView, budget pricing and the
 * selection checkbox. Selection state is not kept in the adapter: it is read from and written to
 * the view model's checkedIds. Count and budget changes made in a row go back to the owner through
 * the onManualCountChanged and onChangeBudgetPrice callbacks.
 */
package com.mivivik.library.Pages.BasketPage.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Actions.ActionPageSpecial
import com.mivivik.library.AppConfigStore
import com.mivivik.library.Core.actions.ActionBindHelper
import com.mivivik.library.Core.actions.ActionWrapEditUtils
import com.mivivik.library.Core.module.WrapModuleElement
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Custom.adapter.RecyclerViewAdapter
import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView
import com.mivivik.library.DataSources.BasketOfferExtra
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.utils.BulletinPartnerHelper
import com.mivivik.library.DataSources.utils.OfferPackagesUtils
import com.mivivik.library.DataSources.utils.OfferUtils
import com.mivivik.library.DataSources.utils.OfferUtilsProgress
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Events.ReducingBudgetArrowPage
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.BasketPage.BasketPageViewModel
import com.mivivik.library.Pages.BasketPage.services.BudgetService
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Utility.CentralAssortmentIconUtil
import com.mivivik.library.Utility.DayHitsContainer
import com.mivivik.library.Utility.DayHitsUtil
import com.mivivik.library.Utility.ProductPriceWrapper
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.Util
import com.mivivik.library.Utility.tooltip.TooltipBalloon
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.Screen
import com.inverce.mod.core.Ui
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Locale

/**
 * The type parameter must be an offer model with both the general and the basket extras, because
 * binding reads wareId, prices, VAT and group fields and writes count, nettoValue and bruttoValue
 * back into the same object.
 */
class BasketCacheAdapter<T>(
    private val isFair: Boolean,
    val viewModel: BasketPageViewModel
) : RecyclerViewAdapter<T, BasketCacheAdapter.BasketItemHolder>() where T : OffersModel, T : OffersExtra, T : BasketOfferExtra {

    /**
     * Stored by setListener and typed with a star projection, so this class can hold a listener
     * for any element type.
     */
    private var listener: BasketCacheAdapterListener<*>? = null
    /**
     * Read on every bind to enable or disable the quantity counter: only 0 enables it, and
     * setViewType rebinds all rows so a change takes effect at once.
     */
    private var viewType: Int = 0

    /**
     * A single instance is shared by the OfferUtils built for every row, so all rows see the same
     * progress state.
     */
    var offerUtilsProgress = OfferUtilsProgress()

    init {
        allowScrollListening = false
    }

    /**
     * The layout is chosen from the global image setting: 0 inflates the layout with a picture,
     * and any other value inflates the no-image variant. setPicture checks the same setting again
     * and hides the image view when it is not 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView: View
        val holder: BasketItemHolder

        if (AppConfigStore.IMAGE.get() == 0) {
            itemView = inflater.inflate(R.layout.template_offer_list_item, parent, false)
            holder = BasketItemHolder(itemView)
        } else {
            itemView = inflater.inflate(R.layout.template_offer_list_item_no_image, parent, false)
            holder = BasketItemHolder(itemView)
        }
        return holder
    }
    @SuppressLint("SetTextI18n", "CheckResult", "AutoDispose")
    override fun onBindViewHolder(basketView: BasketItemHolder, position: Int) {
        val item = getItem(position) as T
        // The checked set must already hold a value: !! throws if the view model has not set
        // checkedIds yet. It is read once here and used later to restore this row's checkbox.
        val selectedIds = viewModel.checkedIds.value!!
                Tools.getReporter().reportEcommerceProductImpression(item.wareId, position.toLong(), OfferSource.CART)
                val abh = ActionBindHelper.create().withRoot(basketView.itemView)
                    .setWrapData(null, null, WrapModuleElement(item))
                // Holders are recycled, so icons, the central assortment and partner icons and the
                // day-hits price holder left by the previous item are reset before anything is set
                // for this one.
                basketView.clearViews()

                val color = ContextCompat.getColor(IM.context(), if (isFair) R.color.base_red else R.color.ek_base_color)

                val utils = OfferUtils.makeFor(item, isFair)
                utils.setOfferUtilProgress(offerUtilsProgress)

                utils.bindTypeIcon(basketView.is_promo, abh, isFair)
                utils.bindPackageIcon(basketView.is_package, abh, isFair)
                utils.bindCouponIcon(basketView.is_new, abh, isFair)
                utils.bindBrandIcon(basketView.iconBrand, abh, isFair)
                utils.bindStatusIconNoCoupons(basketView.statusIcon, abh, isFair, false)
                utils.bindFairIcon(basketView.is_package, basketView.is_new, abh, isFair)
                BulletinPartnerHelper.setPartnerBulletinIcon(basketView.partnerBulletinIcon, item, isFair)

                // In fair mode the package price is left to OfferUtils. Otherwise the package row
                // shows only when the offer is a package and OfferPackagesUtils allows it, and it
                // shows extBestPromotionPrice. Every other case sets it to GONE explicitly, so a
                // recycled row cannot keep a package price from another item.
                if (isFair) {
                    utils.showFairPriceIfNeeded(basketView.packageHolder, basketView.packagePrice)
                } else {
                    if (utils.isPackage) {
                        if (OfferPackagesUtils.showPackagePriceUi(item)) {
                            basketView.packageHolder.setVisibility(View.VISIBLE)
                            basketView.packagePrice.setText(Tools.asPrice(item.extBestPromotionPrice))
                        } else {
                            basketView.packageHolder.setVisibility(View.GONE)
                        }
                    } else {
                        basketView.packageHolder.setVisibility(View.GONE)
                    }
                }

                // The preferred budget price for this ware is set before the bonus price is bound,
                // and setProductBudgetIconsPrice below reads productPrice.price only after both of
                // these calls.
                basketView.productPrice.preferBudgetPrice(BudgetService.budgetPrice(isFair, item.wareId))
                basketView.productPrice.bindBonusesPrice(item, item, isFair, true)

                UI.visible(basketView.bonificateContainerView, !isFair, true)
                basketView.offerWareId = item.wareId
                if (isFair) {
                    basketView.productCounterView.setColorsRed()
                } else {
                    basketView.productCounterView.setColorsGreen()
                }

                basketView.productCounterView.setProductBudgetIconsPrice(basketView.productBudgetIcons, basketView.productPrice.price)
                basketView.productCounterView.setIsFair(isFair)
                basketView.productCounterView.bindBasketToOffer(item, OfferSource.CART, position)
                basketView.productCounterView.setBlockLastItemDelete(true)
                // Only viewType 0 enables the counter. Basket-level enabling is still switched on
                // for every row.
                basketView.productCounterView.setEnabled(viewType == 0)
                UI.visible(basketView.deleteAction, true)
                basketView.productCounterView.setEnabledBasket(true)
                // The lambda captures this row's item and changes it only when the reported wareId
                // matches. onManualCountChanged is called even when it does not match. Both netto
                // factors are rounded to 7 significant digits first, and the product is then
                // rounded half-up to 2 decimals. Example: nettoPrice 9.99 and d = 1.1 give 9.99 ×
                // 1.100000 = 10.989, stored as 10.99. Brutto is computed separately from netto
                // price, VAT and the new count.
                basketView.productCounterView.setProductCountUpdatedListener { wareId: String, d: Double ->
                    Log.e("ORDER", "roductCountUpdatedListener $wareId")
                    if (item.wareId == wareId) {
                        item.count = d
                        item.nettoValue = BigDecimal.valueOf(item.nettoPrice)
                            .round(MathContext.DECIMAL32)
                            .multiply(BigDecimal(d).round(MathContext.DECIMAL32))
                            .setScale(2, RoundingMode.HALF_UP)
                            .toDouble()
                        item.bruttoValue = Tools.computeBruttoPrice(
                            item.nettoPrice,
                            item.vat,
                            d
                        )
                    }
                    onManualCountChanged()
                }
                basketView.productPrice.setPriceAndTypeColor(color)

                basketView.packagePrice.setTextColor(color)
                basketView.packageText.setTextColor(color)
                // These two bonus labels are not cached in the holder, so they are looked up on
                // every bind before being tinted with the accent color.
                basketView.itemView.findViewById<TextView>(R.id.item_list_basket_page_bonus).setTextColor(color)
                basketView.itemView.findViewById<TextView>(R.id.item_list_basket_page_bonus_value).setTextColor(color)
                // The delete icon is tinted only in fair mode, and the tint is never cleared on a
                // non-fair bind. Each adapter instance has a fixed isFair, so its rows always get
                // the same treatment.
                if (isFair) ImageViewCompat.setImageTintList(basketView.deleteAction, ColorStateList.valueOf(color))

                        setTexts(basketView, item)
                        setPicture(basketView, item)
                        bindClicks(basketView, abh, item, position)

                        utils.setExtOz(basketView.ozQuantity, basketView.ozDate, item)

                        // When the budget price changes, the owner is told the ware id and the
                        // whole list is rebound, because one budget change can affect the prices
                        // shown in other rows.
                        BudgetService.bindBudget(
                            basketView.productPrice,
                            basketView.productBudgetIcons,
                            basketView.productCounterView, isFair, item, {
                                onChangeBudgetPrice.invoke(item.wareId)
                                notifyDataSetChanged()
                            },
                            reducingBudgetArrowPage = ReducingBudgetArrowPage.BASKET,
                        )

                        UI.visible(basketView.checbox, true)
                        // The old listener is removed before isChecked is restored. Otherwise, on
                        // a recycled holder, setting the state would fire the previous item's
                        // listener and write a wrong selection into the view model.
                        basketView.checbox.setOnCheckedChangeListener(null)
                        basketView.checbox.isChecked = selectedIds.contains(item.wareId)
                        // bonus items belong to a non-empty "DLX" group
                        val isBonus = item.groupId?.length ?: 0 > 0 && item.groupType == "DLX"
                        // Unchecking a bonus item first shows a warning tooltip. The change is
                        // still passed to the view model either way. Because groupId?.length ?: 0
                        // is evaluated before the comparison, a null groupId counts as length 0
                        // and never marks the item as a bonus.
                        basketView.checbox.setOnCheckedChangeListener { buttonView, isChecked ->
                            if (!isChecked && isBonus) TooltipBalloon.showTooltipGreen(R.string.unchecked_bonus_single, buttonView)
                            viewModel.setChecked(item, isChecked)
                        }
                        // The bonus icon shows only in regular mode and only for bonus items. Its
                        // click listener is set on every bind, but it only opens an informational
                        // tooltip.
                        UI.visible(basketView.promoBonusIcon, !isFair && isBonus)
                        basketView.promoBonusIcon.setOnClickListener { v ->
                            TooltipBalloon.showTooltipWrap(R.string.active_bonus, v)
                        }
                        val iconsContainer = DayHitsContainer(
                            basketView.priceHolder,
                            basketView.imgWatchContainer,
                            basketView.productCounterView,
                            basketView.productPrice,
                            basketView.imgWatch
                        )
                        // The same holder views used by clearViews are wrapped again, this time to
                        // apply this item's day-hits state with the accent color.
                        DayHitsUtil.setDayHitsPriceHolder(iconsContainer, item, color, true, false, 0, false)
                        // Fixed paddings are applied on every bind so recycled rows look the same:
                        // 10dp left and 16dp top around the image frame, and zero for the text
                        // block and the title. The safe call on imageFrame skips the step when the
                        // inflated layout has no such view.
                        basketView.imageFrame?.setPadding(
                            Screen.dpToPx(10f),
                            Screen.dpToPx(16f),
                            Screen.dpToPx(0f),
                            Screen.dpToPx(0f)
                        )
                        basketView.wareAndName?.setPadding(
                            Screen.dpToPx(0f),
                            Screen.dpToPx(0f),
                            Screen.dpToPx(0f),
                            Screen.dpToPx(0f)
                        )
                        basketView.title?.setPadding(
                            Screen.dpToPx(0f),
                            Screen.dpToPx(0f),
                            Screen.dpToPx(0f),
                            Screen.dpToPx(0f)
                        )
                        setCentralAssortmentIcon(basketView, item)

        }

    /**
     * Shows or hides the central assortment icon, using only the decision made by
     * CentralAssortmentIconUtil for this offer.
     */
    private fun setCentralAssortmentIcon(
        basketView: BasketItemHolder,
        offer: OffersModel
    ) {
        Ui.visible(
            basketView.iconCentralAssortment,
            CentralAssortmentIconUtil.displayIcon(offer)
        )
    }

    private fun setTexts(basketView: BasketItemHolder, offer: OffersModel) {
        // The ware index comes from a string resource filled with the ware id after leading zeroes
        // are removed. The rebate is formatted with the pattern "0.##" and a percent sign is
        // added.
        basketView.wareId.text = IM.resources().getString(
            R.string.index_string,
            Tools.deleteLeadingZeroes(offer.wareId)
        )
        basketView.title.text = offer.wareName
        basketView.bonificate.text =
            Tools.decimalFormat("0.##", offer.rebate) + "%"
        // The legend has the form "saleUnit/packageAmount unit". Both numbers are shortened by
        // Util.shortDecim, and the measurement unit is lowercased using the default locale.
        basketView.legend.text =
            String.format(
                "%s/%s %s",
                Util.shortDecim(offer.saleUnit),
                Util.shortDecim(offer.packageAmount),
                offer.measurementUnit.lowercase(Locale.getDefault())
            )
    }

    /**
     * The image is loaded only when the image setting is 0 and the holder actually has an image
     * view. Otherwise the view is only hidden, and no request is made. The placeholder is shown
     * while loading and when loading fails.
     */
    private fun setPicture(basketView: BasketItemHolder, offer: OffersModel) {
        val visible = AppConfigStore.IMAGE.get() == 0

        UI.visible(basketView.image, visible)

        if (visible && basketView.image != null) {
            GlideApp.with(IM.context())
                .load(Rest.makeUrl(offer.image))
                .placeholder(R.drawable.no_image)
                .fitCenter()
                .dontAnimate()
                .into(basketView.image!!)
        }
    }

    /**
     * Clicks on the image and on the name block open the product page for this offer, the fair
     * page in fair mode. The pre-action reports the product click with its list position before
     * navigation.
     */
    private fun bindClicks(basketView: BasketItemHolder, abh: ActionBindHelper, item: T, position: Int) {
        abh.bindViews(
            ActionPageSpecial(if (isFair) SpecialPage.FairProductPage else SpecialPage.ProductPage).setSource(if (isFair) OfferSource.CART_FAIR else OfferSource.CART),
            ActionWrapEditUtils.withPre { _, _, _ ->
                Tools.getReporter().reportEcommerceProductClick(item.wareId, position.toLong(), OfferSource.CART)
            },
            basketView.image,
            basketView.wareAndName
        )
        basketView.deleteAction.setVisibility(View.VISIBLE)
        // Tapping the delete area only sets the counter to zero pieces. The adapter itself does
        // not remove the row here; removal is done through remove(wareId).
        basketView.deleteActionClickArea.setOnClickListener { basketView.productCounterView.setCurrentPieces(0.0) }
    }

    /**
     * Finds the first item with this ware id and records its index before removing it. It returns
     * the item and its former position so the caller can put it back. It returns null and changes
     * nothing when no item matches. The whole list is rebound, not just one removed row.
     */
    fun remove(wareId: String): Pair<T, Int>? {
        val found = items.find { it?.wareId == wareId }

        return if (found !== null) {
            val index = items.indexOf(found)
            items.remove(found)
            notifyDataSetChanged()
            Pair(found, index)
        } else {
            null
        }
    }

    fun setViewType(viewType: Int): BasketCacheAdapter<T> {
        this.viewType = viewType
        notifyDataSetChanged()
        return this
    }

    /**
     * Returns the adapter so configuration calls can be chained, in the same way as setViewType.
     */
    fun setListener(listener: BasketCacheAdapterListener<*>?): BasketCacheAdapter<T> {
        this.listener = listener
        return this
    }

    /**
     * Callback contract for a delete request on a row, giving the item and its counter view.
     */
    interface BasketCacheAdapterListener<T> where T : OffersModel, T : OffersExtra {
        fun onItemDeleteClick(item: T, view: ProductCounterView)
    }

    /**
     * Called after any count change reported by a row's counter, so the owner can recompute totals
     * from the updated item fields.
     */
    var onManualCountChanged: () -> Unit = {}

    /**
     * Receives the ware id whose budget price changed, just before the list is rebound.
     */
    var onChangeBudgetPrice: (String) -> Unit = {}

    companion object {
        /**
         * Equals the viewType value for which row counters are enabled.
         */
        const val VIEW = 0
    }

    /**
     * True when no current item's ware id is in the view model's checked set, and this includes an
     * empty list.
     */
    fun noneSelected(): Boolean {
        return getSelectedItems().isEmpty()
    }

    /**
     * Compares only sizes: for example, 3 items with 3 checked ids gives true. An empty list
     * always gives false, even with an empty checked set.
     */
    fun areAllChecked(): Boolean {
        val selectedIds = viewModel.checkedIds.value!!
        return items.size == selectedIds.size && items.size != 0
    }

    /**
     * Keeps the adapter's order and includes an item only when its ware id is present in the
     * checked set.
     */
    fun getSelectedItems(): List<T> {
        val selectedIds = viewModel.checkedIds.value!!
        return items.filter { selectedIds.contains(it?.wareId) }
    }

    /**
     * Looks up all views once per holder. Every non-null property assumes that both row layouts
     * contain the matching id. Only image and imageFrame are nullable, and code that uses them
     * checks for null.
     */
    class BasketItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var offerWareId: String? = null
        var wareId: TextView // index towaru
        var title: TextView // nazwa towaru
        var bonificate: TextView // bonifikata
        var productPrice: ProductPriceWrapper
        var legend: TextView // legenda towaru(ilość sztuk w opakowaniu + jednostka)
        var deleteAction: ImageView // akcja delete
        var deleteActionClickArea: View
        var productCounterView: ProductCounterView
        var productBudgetIcons: ProductBudgetIcons
        var iconBrand: ImageView

        var is_promo: ImageView // promo
        var is_package: ImageView // paczki
        var is_new: ImageView // nowość
        var image: ImageView? = null // obrazek

        var packagePrice: TextView
        var packageText: TextView // netto w paczkach
        var packageHolder: View
        var bonificateContainerView: View

        var ozQuantity: TextView
        var ozDate: TextView

        var wareAndName: View
        var checbox: CheckBox
        var promoBonusIcon: ImageView

        var imageFrame: FrameLayout? = null

        var imgWatchContainer: LinearLayout
        var imgWatch: ImageView
        var priceHolder: ConstraintLayout
        var iconCentralAssortment: ImageView
        var statusIcon: ImageView
        var partnerBulletinIcon: ImageView

        init {
            title = itemView.findViewById(R.id.item_list_basket_page_product_name)
            productPrice = ProductPriceWrapper(
                itemView.findViewById(R.id.item_list_basket_page_price),
                itemView.findViewById(R.id.item_list_basket_page_netto)
            )

            legend = itemView.findViewById(R.id.item_list_basket_page_arts_number)
            productCounterView = itemView.findViewById(R.id.product_counter_view)
            productBudgetIcons = itemView.findViewById(R.id.product_budget_icons)
            deleteAction = itemView.findViewById(R.id.item_list_basket_page_delete_icon)
            deleteActionClickArea = itemView.findViewById(R.id.delete_click_area)
            bonificate = itemView.findViewById(R.id.item_list_basket_page_bonus_value)

            wareId = itemView.findViewById(R.id.item_list_basket_page_product_ware_id)
            iconBrand = itemView.findViewById(R.id.brand_icon)

            is_promo = itemView.findViewById(R.id.is_promo)
            is_package = itemView.findViewById(R.id.is_package)
            is_new = itemView.findViewById(R.id.is_new)
            image = itemView.findViewById(R.id.image)

            packagePrice = itemView.findViewById(R.id.item_list_basket_page_price_package)
            packageText = itemView.findViewById(R.id.item_list_basket_page_netto_package)
            packageHolder = itemView.findViewById(R.id.item_list_basket_page_package_holder)
            bonificateContainerView = itemView.findViewById(R.id.bonificate_container)
            ozQuantity = itemView.findViewById(R.id.oz_quantity)
            ozDate = itemView.findViewById(R.id.oz_date)
            wareAndName = itemView.findViewById(R.id.view_product_texts)
            checbox = itemView.findViewById(R.id.checkbox_cart)
            promoBonusIcon = itemView.findViewById(R.id.icon_bzb)

            imageFrame = itemView.findViewById(R.id.view_product_image_holder)
            imgWatchContainer = itemView.findViewById(R.id.img_watch_container)
            imgWatch = itemView.findViewById(R.id.img_watch)
            priceHolder = itemView.findViewById(R.id.price_holder)
            iconCentralAssortment = itemView.findViewById(R.id.icon_central_assortment)
            statusIcon = itemView.findViewById(R.id.status_icon)
            partnerBulletinIcon = itemView.findViewById(R.id.partner_bulletin_icon)
        }

        /**
         * Clears the three type icons, hides the central assortment and partner bulletin icons,
         * and makes the day-hits price holder invisible. onBindViewHolder calls this before it
         * applies the new item's state.
         */
        fun clearViews() {
            this.is_promo.setImageResource(0)
            this.is_package.setImageResource(0)
            this.is_new.setImageResource(0)
            this.iconCentralAssortment.visibility = View.GONE
            this.partnerBulletinIcon.visibility = View.GONE
            val iconsContainer = DayHitsContainer(
                priceHolder,
                imgWatchContainer,
                productCounterView,
                productPrice,
                imgWatch
            )
            DayHitsUtil.setDayHitsPriceHolderInvisible(iconsContainer)
        }
    }

}
