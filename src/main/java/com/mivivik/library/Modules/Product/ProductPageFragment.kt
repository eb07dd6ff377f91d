/*
 * Shows the detail card for a single offer. onCreateView inflates the layout and looks up the
 * views. It then gets the offer from the fragment's view model, keyed by the "caller_sid"
 * parameter, and binds the title, price, icons, packaging and a key/value parameter list. The view
 * model holds the offer, favourite and short-validity state, and each binding method rereads the
 * offer through viewModel.getOffer(), so a call after refreshOffer sees fresh data. Two observers
 * are registered in onViewCreated: short-validity data rebuilds the parameter list, and
 * offer-on-demand state toggles the card. onResume refetches module data and subscribes to cart
 * sync events until onPause; a successful sync rebinds the counter and price.
 */
package com.mivivik.library.Modules.Product

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.AppConfig
import com.mivivik.library.Core.actions.ActionBindHelper
import com.mivivik.library.Core.adapters.base.BaseElementAdapter
import com.mivivik.library.Core.module.BaseModuleFragment
import com.mivivik.library.Core.module.WrapModuleElement
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator
import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.utils.OfferPackagesUtils
import com.mivivik.library.DataSources.utils.OfferUtils
import com.mivivik.library.DataSources.utils.OfferUtilsProgress
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Events.ReportPage
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.SlideShow.DotsInterface
import com.mivivik.library.Modules.SlideShow.DotsView
import com.mivivik.library.Modules.SlideShow.SlideShowViewPager
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.mivivik.library.Pages.BasketPage.services.BudgetService
import com.mivivik.library.Pages.ComplaintPage.details.header.NonScrollableLinearLayoutManager
import com.mivivik.library.Pages.DayHits.DayHitAvailability
import com.mivivik.library.R
import com.mivivik.library.Rest.model.ShortValidity
import com.mivivik.library.Utility.CentralAssortmentIconUtil
import com.mivivik.library.Utility.DayHitsContainer
import com.mivivik.library.Utility.DayHitsUtil
import com.mivivik.library.Utility.ProductPriceWrapper
import com.mivivik.library.Utility.ShopLimitData
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.filtering.v2.utils.toDateString
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel
import com.mivivik.library.Utility.tooltip.TooltipBalloon
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.notNullOrZero
import com.mivivik.library.str
import com.mivivik.library.toDaysFormat
import com.mivivik.library.toDecimalPrintable
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.Ui
import com.inverce.mod.events.Event
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * T must be both an OffersModel and an OffersExtra. Implementing SyncCartFinishedEvent lets the
 * bus call onCartSyncFinished while the fragment is registered, which is between onResume and
 * onPause.
 */
class ProductPageFragment<T>: BaseModuleFragment<ProductModule>(), SyncCartFinishedEvent where T:OffersModel, T:OffersExtra {

    /**
     * Scoped to this fragment and created on first access, which happens in onCreateView. The cast
     * to the generic T is unchecked, so the view model's offer type must match T.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ProductCardViewModel::class.java) as ProductCardViewModel<T>
    }

    /**
     * Scoped to the hosting activity rather than to this fragment, so its offer-on-demand state
     * outlives this fragment's view.
     */
    private val model by activityViewModels<OfferOnDemandViewModel>()

    /**
     * Kept after onCreateView because bindViews passes it to ActionBindHelper as the root.
     */
    private var rootView: View? = null

    /**
     * Set once in onCreateView and false when there is no module. It selects colours, favourite
     * icons, icon binding, price binding and the counter's fair mode.
     */
    private var isFair: Boolean = false
    private var paramsListView: RecyclerView? = null
    private var productCounterView: ProductCounterView? = null
    private var productBudgetIcons: ProductBudgetIcons? = null
    private var discountInfo: TextView? = null

    private var viewPager: SlideShowViewPager? = null
    private var dotsView: DotsView? = null
    /**
     * Taken from the offer in onCreateView; setProperViewColor uses it to force a white price
     * colour.
     */
    private var isDayHit: Boolean = false
    /**
     * Created in initRecycler, filled by refreshProductInfo, and released in onDestroy.
     */
    private var adapter: ProductInfoAdapter? = null

    private var title: TextView? = null
    private var price: TextView? = null
    /**
     * Wraps the price TextView and the price_label view. bindPrice dereferences it with !!, so
     * findViews must have run first.
     */
    private var priceLabel: ProductPriceWrapper? = null
    private var packagePrice: TextView? = null
    private var packagePriceInfo: TextView? = null
    private var packagePriceTxt: Button? = null
    private var packageBtn: Button? = null
    private var favouriteIcon: ImageView? = null
    private var packagingInfo: TextView? = null
    private var palletInfo: TextView? = null
    private var isPromo: ImageView? = null
    private var isPackage: ImageView? = null
    private var isNew: ImageView? = null
    private var isOwnBrand: ImageView? = null
    private var centralAssortmentIcon: ImageView? = null
    private var bundlePriceHolder: LinearLayout? = null
    private var vatValue: TextView? = null
    private var addItemToListBtn: View? = null
    private var imgWatchContainer: LinearLayout? = null
    private var imgWatch: ImageView? = null
    private var priceHolder: ConstraintLayout? = null
    private var promotionContainer: ConstraintLayout? = null
    private var availabilityValue: TextView? = null
    private var availabilityDesc: TextView? = null
    private var progressBar: ProgressBar? = null
    private var imgInfo: ImageView? = null
    /**
     * Always true; passed to the coupon and brand icon binders on every bind.
     */
    private val showIconStatus5And6WithAnchor = true

    private var productCardWrapper: View? = null
    private var offerOnDemandView: OfferOnDemandView? = null


    /**
     * The order matters: isFair must be known before getOffer and the counter setup. findViews
     * must come before any view access, and initRecycler before bindViews, because
     * refreshProductInfo writes into the adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isFair = module?.isTemplateOneOf(11102) ?: false
        rootView = inflater.inflate(R.layout.template_product_card, container, false) as ViewGroup
        findViews(rootView as ViewGroup)
        initRecycler()
        // The discount/bonus label is shown only for non-fair offers.
        Ui.visible(discountInfo, !isFair, true)
        productCounterView?.setIsFair(isFair)
        setListeners()
        val offer = getOffer(isFair)
        isDayHit = offer?.isDayHit ?: false
        if (isDayHit && offer != null) {
            // For a day-hit offer the shared day-hits helper lays out the price holder, and the
            // promotion block gets availability, end date and shop limit. Other offers only get a
            // smaller price-type label: 3px side padding and 11sp text.
            DayHitsUtil.setDayHitsPriceHolder(DayHitsContainer(priceHolder,  imgWatchContainer, productCounterView, priceLabel, imgWatch), offer, null, true, false, 0)
            setDayHitPromotion(offer.hitStateEnum, offer.hitDateTo, ShopLimitData(offer.shopLimitAmount, offer.shopLimitUnit))
        } else {
            priceLabel?.priceType?.apply {
                setPadding(3, 0, 3, 0)
                textSize = 11f
            }
        }
        // Only requests the data. The result is read by the shortValidity observer registered in
        // onViewCreated, which adds the expiry rows to the list.
        viewModel.getShortValidity()
        if (offer == null || productCounterView == null) {
            // With no offer or no counter view the card cannot be shown, so navigation back is
            // scheduled 500 ms later. The inflated but unbound view is still returned meanwhile.
            IM.onBg().schedule({ NavigationRequest.goBack().go() }, 500, TimeUnit.MILLISECONDS)
        } else {
            // Reports the view first, then binds the counter and the rest of the card for the same
            // offer.
            Tools.getReporter().reportProductDetailsView(offer, getOfferSource())
            refreshCounterView()
            bindViews(offer)
        }
        return rootView
    }

    /**
     * Both observers use viewLifecycleOwner, which is only valid once the view exists, so they are
     * registered here and not in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        offerOnDemand()
    }

    /**
     * Every resume refetches module data and rebinds the counter, so basket changes made elsewhere
     * show up. Registration is paired with the unregister in onPause.
     */
    override fun onResume() {
        super.onResume()
        fetchModuleData(true)
        refreshCounterView()
        Event.Bus.register(SyncCartFinishedEvent::class.java, this)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(SyncCartFinishedEvent::class.java, this)
    }

    /**
     * Detaches the adapter from the list. The field is cleared only when the list view was found.
     */
    override fun onDestroy() {
        super.onDestroy()
        paramsListView?.let {
            it.adapter = null
            adapter = null
        }
    }

    /**
     * Null emissions are ignored, and nothing happens when the view model has no offer. Otherwise
     * the whole parameter list is rebuilt with the short-validity rows included.
     */
    private fun observeData() {
        viewModel.shortValidity.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.getOffer()?.let { offer ->
                    refreshProductInfo(offer, it)
                }
            }
        }
    }

    /**
     * A non-scrolling layout manager with white dividers; the adapter is attached empty and filled
     * later by refreshProductInfo.
     */
    private fun initRecycler() {
        adapter = ProductInfoAdapter()
        paramsListView?.apply {
            layoutManager = NonScrollableLinearLayoutManager(context)
            addItemDecoration(SimpleDividerDecorator(context, R.drawable.divider_white))
        }
        paramsListView?.adapter = adapter
    }

    /**
     * Price comes first, then icons through an OfferUtils builder for this offer, the discount
     * text, the parameter list, the package price and the favourite state.
     * setCentralAssortmentIcon must run last because it reads the own-brand icon drawable set by
     * bindBrandIconOrStatusIcon.
     */
    private fun bindViews(offer: T) {
        title?.text = offer.wareName

        bindPrice()

        if (isFair) {
            OfferUtils.prepareFairPromotionsInfo()
        }

        // The callback shows the progress dialog only when it is passed true; nothing here hides
        // it.
        val offerUtilsProgress = OfferUtilsProgress().apply { showProgress = { if (it) SimpleProgressDialog.show() } }

        // Carries the root view, module, this fragment and the wrapped offer into the icon
        // bindings below.
        val helper = ActionBindHelper.create().withRoot(rootView).setWrapData(module, this, WrapModuleElement(offer))

        // Inside this apply block, unqualified names resolve to OfferUtils first. That is why the
        // fragment's isPackage ImageView is qualified with this@ProductPageFragment.
        OfferUtils.makeFor(offer, isFair).apply{
            setOfferUtilProgress(offerUtilsProgress)
            bindTypeIcon(isPromo, helper, isFair)
            bindPackageIcon(this@ProductPageFragment.isPackage, helper, isFair)
            bindCouponIconOrStatusIcon(isNew, helper, isFair, showIconStatus5And6WithAnchor)
            bindBrandIconOrStatusIcon(isOwnBrand, helper, isFair, showIconStatus5And6WithAnchor)
            bindFairIcon(this@ProductPageFragment.isPackage, isNew, helper, isFair)

            // Builds "bonus <rebate>%" with the rebate in bold and at most two decimals, e.g. 12.5
            // gives "12.5%" and 10.0 gives "10%".
            SpanUtils.on(discountInfo)
                .normalText(R.string.bonus)
                .space()
                .boldText(Tools.decimalFormat("0.##", offer.rebate))
                .boldText("%")
                .done()

            // Passing null leaves out the expiry rows; the shortValidity observer rebuilds the
            // list with them once data arrives.
            refreshProductInfo(offer, null)

            if (isFair) {
                showFairPriceIfNeeded(bundlePriceHolder, packagePrice)
            } else {
                // For non-fair offers the bundle price is touched only when showPackagePriceUi
                // allows it. Otherwise the holder keeps its layout visibility.
                if (OfferPackagesUtils.showPackagePriceUi(offer)) {
                    // isPackage() here is the OfferUtils member from the apply scope, not the
                    // fragment's ImageView field.
                    UI.visible(bundlePriceHolder, isPackage())
                    packagePrice?.text = Tools.asPrice(offer.extBestPromotionPrice)
                }

            }
        }

        setFavouriteIcon(viewModel.isFavourite())
        setCentralAssortmentIcon(offer)
    }

    /**
     * There are three cases. A headquarter offer that already shows an own-brand icon gets the
     * separate central assortment icon. A headquarter offer without one shows the green central
     * icon in the own-brand slot instead. Any other offer hides the central icon.
     */
    private fun setCentralAssortmentIcon(offer: T) {
        val isHeadquarterPromotion = CentralAssortmentIconUtil.displayIcon(offer)
        // A non-null drawable counts as visible, whatever the view's visibility flag says.
        val isOwnBrandVisible = isOwnBrand?.drawable != null
        if (isHeadquarterPromotion && isOwnBrandVisible) {
            centralAssortmentIcon?.visibility = View.VISIBLE
        }else if(isHeadquarterPromotion) {
            // no own-brand icon shown, so its slot shows the central assortment icon instead
            centralAssortmentIcon?.visibility = View.GONE
            Ui.visible(isOwnBrand, true)
            isOwnBrand?.setImageResource(R.drawable.assortment_central_green)
        }else{
            centralAssortmentIcon?.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the whole list on every call and replaces the adapter data. Called with null from
     * bindViews and with data from the shortValidity observer, so the order of those calls decides
     * whether the expiry rows appear.
     */
    private fun refreshProductInfo(offer: OffersModel, shortValidity: ShortValidity?) {
        val pimCategoryForOffer = viewModel.repository.getPimCategoryForOffer(offer)
        val level1Name = pimCategoryForOffer?.level1Name
        val level2Name = pimCategoryForOffer?.level2Name

        val shouldShowCapacity = shouldShowCapacity(offer)
        val products: ArrayList<KeyValueProduct> = arrayListOf()
        products.apply {
            add(KeyValueProduct(R.string.product_card_index, Tools.deleteLeadingZeroes(offer.wareId)))
            add(KeyValueProduct(R.string.product_card_ware_ean, offer.wareEanCode))
            add(KeyValueProduct(R.string.product_card_opa_ean, offer.packageEanCode))
            add(KeyValueProduct(R.string.product_card_manufacturer, offer.manufacturerName))
            add(KeyValueProduct(R.string.product_card_manufacturer_mark, offer.manufacturerBrand))
            // Each short-validity row is added only when its value is neither null nor zero, so a
            // zero period produces no row rather than "0 days".
            if (shortValidity!=null) {
                if (shortValidity.expiryDate.notNullOrZero()) {
                    add(
                            KeyValueProduct(
                                    R.string.product_card_expiry_period,
                                    shortValidity.expiryDate?.toDaysFormat()
                            )
                    )
                }

                if (shortValidity.shortValidityPeriod.notNullOrZero()) {
                    add(
                            KeyValueProduct(            //termin przydatności do spożycia
                                    R.string.product_card_validity_period,
                                    shortValidity.shortValidityPeriod?.toDaysFormat(),
                                    true,
                                    isFair
                            )
                    )
                }

                if (shortValidity.expirationDaysNumber.notNullOrZero()) {
                    // The delivery row wraps the day count in its own string resource instead of
                    // showing it bare.
                    add(
                            KeyValueProduct(
                                    R.string.product_card_validity_shop_delivery,
                                    str(
                                            R.string.product_card_validity_shop_delivery_value,
                                            shortValidity.expirationDaysNumber?.toDaysFormat()
                                    )
                            )
                    )
                }
            }

            add(KeyValueProduct(R.string.product_card_category, level1Name))              //nr grupy = kategoria
            add(KeyValueProduct(R.string.product_card_subcategory, level2Name))

            // Capacity is listed only when shouldShowCapacity holds; the net value is converted to
            // Float before formatting.
            if (shouldShowCapacity) {
                add(
                        KeyValueProduct(
                                R.string.product_card_capacity,
                                offer.getCapacityNetto().toFloat().toDecimalPrintable()
                        )
                )
            }
            add(
                    KeyValueProduct(
                            R.string.product_card_szt_pallet,
                            offer.palletUnit.toDecimalPrintable()
                    )
            )   //ilosc sztuk na palecie
            add(
                    KeyValueProduct(
                            R.string.product_card_opa_pallet,
                            offer.palletPackage.toDecimalPrintable()
                    )
            )            //ilosc opakowan na palecie
            add(
                    KeyValueProduct(
                            R.string.product_card_szt_layer,
                            offer.layerUnits.toDecimalPrintable()
                    )
            )             //ilosc sztuk na warstwie
            add(
                    KeyValueProduct(
                            R.string.product_card_opa_layer,
                            offer.layerPackages.toDecimalPrintable()
                    )
            )
            add(
                    KeyValueProduct(
                            R.string.product_card_gross_pallet,
                            offer.palletWeight.toDecimalPrintable()
                    )
            ) //brutto palety
            add(
                    KeyValueProduct(
                            R.string.product_card_net_pallet,
                            offer.weight.toDecimalPrintable()
                    )
            )           //netto palety
            add(
                    KeyValueProduct(
                            R.string.product_card_dimensions,
                            offer.dimension
                    )
            )              //wymiary
        }

        // The list is replaced as a whole, so the full data-set notification is used.
        adapter?.setData(products)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Reloads the offer in the view model for the caller id and fair mode, and returns it; null
     * means no offer could be resolved.
     */
    private fun getOffer(isFair: Boolean): T? {
        // caller_sid may be missing, in which case null is passed.
        return viewModel.refreshOffer(params["caller_sid"] as String?, isFair)
    }

    /**
     * Case-insensitive unit check, or a net capacity of exactly 0.0. For example "ml" gives true,
     * "kg" with 0.5 gives false, and "kg" with 0.0 gives true.
     */
    private fun shouldShowCapacity(offer: OffersModel): Boolean {
        return "L".equals(
                offer.capacityUnit,
                true
        ) || "ML".equals(offer.capacityUnit, true) || offer.getCapacityNetto() == 0.0
    }

    /**
     * Returns early without an offer or once detached, since getString needs a context. It passes
     * itself as the budget callback, so BudgetService can trigger a full price rebind. Called from
     * bindViews and after a successful cart sync.
     */
    private fun bindPrice() {
        val offer = viewModel.getOffer() ?: return
        if (context == null) {
            return
        }
        priceLabel!!.preferBudgetPrice(BudgetService.budgetPrice(isFair, offer.wareId))
        priceLabel!!.bindBonusesPrice(offer, offer, isFair, true)
        BudgetService.bindBudget(
                priceLabel!!,
                productBudgetIcons,
                productCounterView,
                isFair,
                offer,
                { bindPrice() }
        )
        this.setProperViewColor()

        // Formats as "saleUnit/packageAmount unit", e.g. sale unit 1, package 12 and unit "SZT"
        // give "1/12 szt"; the unit is lowercased with the default locale.
        if (packagingInfo != null) packagingInfo!!.text = String.format(
                "%s/%s %s",
                Tools.decimalFormat("0.##", offer.getSaleUnit()),
                Tools.decimalFormat("0.##", offer.packageAmount),
                offer.measurementUnit.lowercase(Locale.getDefault())
        )
        // Pallet units are truncated to Int, so 480.0 shows as 480 and 480.9 also as 480.
        if (palletInfo != null) palletInfo!!.text = getString(
                R.string.pallet_info,
                offer.palletUnit.toInt(),
                offer.measurementUnit.lowercase(Locale.getDefault())
        )

        // The VAT value gets a "%" appended before going into the resource, e.g. 23 becomes "23%".
        vatValue?.text = getString(R.string.vat, "${offer.vat}%")
    }

    /**
     * Looks up every view by id and stores it in its field. Fields later used with !! must exist
     * in template_product_card: price, priceLabel, favouriteIcon, addItemToListBtn,
     * bundlePriceHolder, discountInfo and productBudgetIcons. The dots view is wired into the
     * slider here, before loadModule sets the gallery adapter.
     */
    private fun findViews(rootView: ViewGroup) {
        setElevationForView(rootView.findViewById<ViewGroup>(R.id.gallery_holder), 1.0f)
        paramsListView = rootView.findViewById(R.id.product_info_listview)
        productCounterView = rootView.findViewById(R.id.product_counter_view)
        productBudgetIcons = rootView.findViewById(R.id.product_budget_icons)
        viewPager = rootView.findViewById(R.id.l_image_slider)
        viewPager?.setDoNotMeasure(true)
        dotsView = rootView.findViewById(R.id.l_image_slider_dots)
        viewPager?.setDotsInterface(dotsView as DotsInterface?)
        title = rootView.findViewById(R.id.title)
        price = rootView.findViewById(R.id.price)
        priceLabel = ProductPriceWrapper(price, rootView.findViewById(R.id.price_label))
        palletInfo = rootView.findViewById(R.id.pallet_info)
        packagingInfo = rootView.findViewById(R.id.packaging_info)
        discountInfo = rootView.findViewById(R.id.discount_label)
        packagePrice = rootView.findViewById(R.id.bundle_price)
        packagePriceInfo = rootView.findViewById(R.id.package_netto_price)
        packagePriceTxt = rootView.findViewById(R.id.price_in_package)
        packageBtn = rootView.findViewById(R.id.addPackageBtn)
        favouriteIcon = rootView.findViewById(R.id.favourite_icon)
        isPromo = rootView.findViewById(R.id.is_promo)
        isPackage = rootView.findViewById(R.id.is_package)
        isNew = rootView.findViewById(R.id.is_new)
        isOwnBrand = rootView.findViewById(R.id.is_own_brand)
        bundlePriceHolder = rootView.findViewById(R.id.bundle_price_holder)
        vatValue = rootView.findViewById(R.id.vat_value_txt)
        addItemToListBtn = rootView.findViewById(R.id.add_item_to_list_btn)
        imgWatchContainer = rootView.findViewById(R.id.img_watch_container)
        imgWatch = rootView.findViewById(R.id.img_watch)
        priceHolder = rootView.findViewById(R.id.price_holder)
        promotionContainer = rootView.findViewById(R.id.promotion_container)
        availabilityValue = rootView.findViewById(R.id.availability_value)
        availabilityDesc = rootView.findViewById(R.id.availability_desc)
        progressBar = rootView.findViewById(R.id.progressBar)
        imgInfo = rootView.findViewById(R.id.img_info)
        centralAssortmentIcon = rootView.findViewById(R.id.icon_central_assortment)

        productCardWrapper = rootView.findViewById(R.id.product_card_wrapper)
        offerOnDemandView = rootView.findViewById(R.id.offer_on_demand_view)
    }

    /**
     * Fair offers use the red background and base_red; others use rounded_button and
     * ek_base_color. The day-hit price overrides this with white.
     */
    private fun setProperViewColor() {
        packageBtn?.setBackgroundResource(if (isFair) R.drawable.background_red_rounded else R.drawable.rounded_button)

        val color = ContextCompat.getColor(
            IM.context(),
            if (isFair) R.color.base_red else R.color.ek_base_color
        )

        // The three package price texts are recoloured only when packagePriceInfo was found.
        if (packagePriceInfo != null) {
            packagePriceInfo?.setTextColor(color)
            packagePriceTxt?.setTextColor(color)
            packagePrice?.setTextColor(color)
        }
        priceLabel?.setPriceAndTypeColor(
            if (isDayHit) ContextCompat.getColor(
                IM.context(),
                R.color.white
            ) else color
        )
        // Tints the add-to-list icon and then its label with the same colour, so both match the
        // current mode.
        ImageViewCompat.setImageTintList(
                addItemToListBtn!!.findViewById(R.id.add_item_to_list_btn_img),
                ColorStateList.valueOf(color)
        )
        addItemToListBtn!!.findViewById<TextView>(R.id.add_item_to_list_btn_txt).setTextColor(color)
        bundlePriceHolder!!.findViewById<TextView>(R.id.bundle_price_label).setTextColor(color)
        bundlePriceHolder!!.findViewById<TextView>(R.id.bundle_price).setTextColor(color)
        discountInfo!!.setTextColor(color)
    }

    /**
     * Both views are dereferenced with !!, so this must run after findViews.
     */
    private fun setListeners() {
        favouriteIcon!!.setOnClickListener { toggleFavourite() }
        addItemToListBtn!!.setOnClickListener{ view -> addItemToListBtnClick(view)}
    }

    /**
     * Without an offer the gallery stays empty. Null images are passed on as null items. With two
     * or more images the pager starts at the adapter's firstElementPosition and the first dot is
     * selected; with zero or one image the dots are hidden.
     */
    override fun loadModule(element: ProductModule, ex: Exception?) {
        val offer = viewModel.getOffer()
        if (offer == null) {
            return
        }

        val adapter = BaseElementAdapter.createAdapter(this, element)
            .initializeItems(offer.images?.map { ProductGalleryAdapter.GalleryItem(it) })
        viewPager?.setAdapter(adapter)

        if ((offer.images?.size ?: 0) > 1) {
            viewPager?.setCurrentItem(adapter.firstElementPosition, false)
            dotsView?.selectItem(0)
        } else {
            dotsView?.visibility = View.GONE
        }
    }

    /**
     * Reads the current offer each time, so after refreshOffer the counter reflects fresh basket
     * data. productBudgetIcons and price are dereferenced with !!.
     */
    private fun refreshCounterView() {
        val offer = viewModel.getOffer()
        if (offer == null) {
            return
        }

        productCounterView?.setProductBudgetIconsPrice(productBudgetIcons!!, price!!)
        productCounterView?.setIsFair(isFair)
        productCounterView?.setPage(ReportPage.PRODUCT_PAGE)
        productCounterView?.bindBasketToOffer(offer, getOfferSource(), POSITION_ON_LIST_PRODUCT_PAGE)
    }

    /**
     * A missing "source" parameter, or one of another type, falls back to S_PROD_DETAIL.
     */
    private fun getOfferSource(): OfferSource {
        return params["source"] as? OfferSource ?: OfferSource.S_PROD_DETAIL
    }

    /**
     * Flips the stored favourite state and reports the new value. The icon is set from the negated
     * old state rather than reread from the view model.
     */
    private fun toggleFavourite() {
        val offer = viewModel.getOffer() ?: return

        viewModel.isFavourite().let { isFavourite ->
            if (isFavourite) {
                viewModel.deleteFromFavourite()
            } else {
                viewModel.addToFavourite()
            }

            Tools.getReporter().reportAddToFavourite(offer.wareName, !isFavourite)

            setFavouriteIcon(!isFavourite)
        }
    }

    /**
     * Only the "on" icon has a fair variant; both modes share the "off" icon.
     */
    private fun setFavouriteIcon(isFavourite: Boolean) {
        if (isFavourite) {
            val iconId = if (isFair) R.drawable.ic_fav_on_fair else R.drawable.ic_fav_on
            favouriteIcon?.setImageResource(iconId)
        } else {
            favouriteIcon?.setImageResource(R.drawable.ic_fav_off)
        }
    }

    /**
     * Opens the add-to-list dialog for this ware id in the current fair mode.
     */
    private fun addItemToListBtnClick(view: View) {
        val offer = viewModel.getOffer() ?: return
        AddToListDialog.newInstance(offer.wareId, isFair).show()
    }

    /**
     * Failed syncs change nothing. On success, refreshOffer is called with no arguments before the
     * counter and price are rebound, so both read the reloaded offer.
     */
    override fun onCartSyncFinished(success: Boolean) {
        Log.v("Cart", "onCartSyncFinished productPage")
        if (success) {
            viewModel.refreshOffer()
            refreshCounterView()
            bindPrice()
        }
    }

    /**
     * The product card is shown when there is no state or the state is not visible; otherwise it
     * is hidden so the on-demand view can take over. The view gets every state, including null.
     */
    private fun offerOnDemand() {
        model.offerOnDemandViewState.observe(viewLifecycleOwner) { state ->
            UI.visible(productCardWrapper, state == null || !state.isVisibleOnUiState())
            offerOnDemandView?.refreshState(state)
        }
    }

    /**
     * The description gets an empty date string when promotionDate is null. The availability
     * colour is used for both the text and the progress bar tint.
     */
    private fun setDayHitPromotion(
        availability: DayHitAvailability,
        promotionDate: Long?,
        shopLimitData: ShopLimitData
    ) {
        promotionContainer?.visibility = View.VISIBLE

        if (availabilityDesc != null) {
            val promotionDateString = promotionDate?.toDateString(AppConfig.Server.DATE_OUT_REVERSE_FORMAT) ?: ""
            availabilityDesc?.text = DayHitsUtil.getPromotionDayHitDescriptionWithShopLimit(promotionDateString, shopLimitData)
        }

        availabilityValue?.text = availability.text.getStr()
        availabilityValue?.setTextColor(availability.color.getColorInt())
        progressBar?.progress = availability.progress
        progressBar?.progressTintList =
            ColorStateList.valueOf(availability.color.getColorInt())
        imgInfo?.setOnClickListener {view -> TooltipBalloon.showTooltip(R.string.promotion_info, view)}
    }

    companion object {
        /**
         * Fixed position value passed to bindBasketToOffer for this page instead of a list index.
         */
        private const val POSITION_ON_LIST_PRODUCT_PAGE = 99999
    }
}
