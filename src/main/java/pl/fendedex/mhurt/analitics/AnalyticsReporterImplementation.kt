/*
 * Provides one analytics reporter for the app by implementing twenty reporting interfaces and
 * forwarding every call to one of nineteen helper objects, each covering one area such as push,
 * navigation, ecommerce, coupons or budget. All helpers are built when the reporter is constructed
 * and share one UtilsRepository instance; the ecommerce helper also gets its own EcommerceUtils.
 * No event logic lives here: each override passes its arguments unchanged to a single helper and
 * returns that helper's result, so null, empty or out-of-range input is handled, or not, inside
 * the helper. The only readable and writable state, userId and userLogin, is stored in the
 * user-properties helper.
 */
package pl.fendedex.mhurt.analitics

import android.content.Context
import android.content.Intent

import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.DataSources.models.reporting.ecommerce.ProductReportAddToCartData
import com.mivivik.library.DataSources.models.reporting.ecommerce.ProductReportRemoveFromCartData
import com.mivivik.library.DataSources.models.rest.OrderRequestPostition
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.Bestseller
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.OrderOffer
import com.mivivik.library.DataSources.models.stored.ShoppingList
import com.mivivik.library.Events.PromoIconType
import com.mivivik.library.Events.ReducingBudgetArrowPage
import com.mivivik.library.Events.ReportActionBargain
import com.mivivik.library.Events.ReportActionCoupon
import com.mivivik.library.Events.ReportActionDeprecatedMethods
import com.mivivik.library.Events.ReportActionListener
import com.mivivik.library.Events.ReportActionOffer
import com.mivivik.library.Events.ReportActionPush
import com.mivivik.library.Events.ReportActionScanner
import com.mivivik.library.Events.ReportActionShoppingList
import com.mivivik.library.Events.ReportActionsComplaints
import com.mivivik.library.Events.ReportActionsDeal
import com.mivivik.library.Events.ReportActionsNavigation
import com.mivivik.library.Events.ReportActionsOrder
import com.mivivik.library.Events.ReportActionsOther
import com.mivivik.library.Events.ReportActionsTop10
import com.mivivik.library.Events.ReportBudget
import com.mivivik.library.Events.ReportCommunication
import com.mivivik.library.Events.ReportDeluxe
import com.mivivik.library.Events.ReportEcommerce
import com.mivivik.library.Events.ReportNewStrategyActionsOther
import com.mivivik.library.Events.ReportPage
import com.mivivik.library.Events.ReportUserProperties
import com.mivivik.library.Events.SwipeBoxParams
import com.mivivik.library.Events.model.ReportBannerData
import com.mivivik.library.Modules.Coupons.CouponSource
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerCategoryMain
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerCategorySub
import com.mivivik.library.Pages.Inbox.model.BaseMessage
import com.mivivik.library.Rest.model.complaint.ComplaintPosition

/**
 * Because of JvmOverloads, Java callers also get a constructor taking only a Context, in which
 * case utils comes from UtilsRepository.init(context); that default is evaluated again for every
 * instance built without an explicit utils. Passing a UtilsRepository explicitly lets every helper
 * below use that instance instead.
 */
class AnalyticsReporterImplementation @JvmOverloads constructor(
        val context: Context,
        val utils: UtilsRepository = UtilsRepository.init(context)
) : ReportActionListener,
        ReportActionPush,
        ReportActionsTop10,
        ReportActionsNavigation,
        ReportActionShoppingList,
        ReportEcommerce,
        ReportActionCoupon,
        ReportActionScanner,
        ReportActionsDeal,
        ReportActionsOrder,
        ReportActionsOther,
        ReportActionsComplaints,
        ReportActionOffer,
        ReportUserProperties,
        ReportBudget,
        ReportCommunication,
        ReportDeluxe,
        ReportActionBargain,
        ReportNewStrategyActionsOther,
        ReportActionDeprecatedMethods {

    /**
     * Helpers are created eagerly, in declaration order, while the constructor runs; utils is a
     * constructor property, so it is already set when these initializers read it.
     */
    private val pushImpls = ReportActionPushImpls(utils)
    private val top10Impls = ReportActionsTop10Impls(utils)
    private val navigationImpls = ReportActionsNavigationImpls(utils)
    private val shoppingListImpls = ReportActionShoppingListImpls(utils)
    /**
     * The only helper built with a second dependency: a fresh EcommerceUtils is created per
     * reporter, so two reporters do not share this object even when they share utils.
     */
    private val ecommerceImpl = ReportEcommerceImpl(utils, EcommerceUtils())
    private val couponImpls = ReportActionsCouponImpls(utils)
    private val scannerImpls = ReportActionsScannerImpls(utils)
    private val dealImpls = ReportActionsDealImpls(utils)
    private val orderImpls = ReportActionsOrderImpls(utils)
    private val otherImpls = ReportActionsOtherImpls(utils)
    private val complaintsImpls = ReportActionsComplaintsImpls(utils)
    private val offerImpls = ReportActionOfferImpls(utils)
    private val userPropertiesImpls = ReportUserPropertiesImpls(utils)
    private val budgetImpls = ReportBudgetImpls(utils)
    private val communicationImpls = ReportCommunicationImpls(utils)
    private val deluxeImpls = ReportDeluxeImpls(utils)
    private val bargainImpls = ReportActionBargainImpls(utils)
    private val newStrategyOtherImpls = ReportNewStrategyActionsOtherImpls(utils)
    /**
     * Receives the calls declared by ReportActionDeprecatedMethods, plus some methods whose names
     * look like other areas, such as reportAddItemToCart, reportException and reportBulletin;
     * check the routing here before moving a method to another helper.
     */
    private val deprecatedMethods = ReportDeprecatedMethods(utils)

    /**
     * Routed to the navigation helper, which is also the one that receives reportSection, so any
     * flag this sets is visible to that section reporting and not to reportNSSection, which goes
     * to a different helper.
     */
    override fun allowRaportSameSectionNameOnce() = navigationImpls.allowRaportSameSectionNameOnce()
    /**
     * The isFair flag is passed through untouched; the choice of what to report for that case is
     * made in the ecommerce helper.
     */
    override fun cartClearAll(offer: List<OffersModel>, isFair: Boolean) = ecommerceImpl.cartClearAll(offer, isFair)

    /**
     * No backing field: reads and writes go straight to the user-properties helper, so setting
     * userId to a value and reading it back returns whatever that helper then holds, not a copy
     * kept here.
     */
    override var userId: String?
        get() = userPropertiesImpls.userId
        set(s) { userPropertiesImpls.userId = s }
    /**
     * Same pass-through as userId; a null assignment is forwarded as is, because the property type
     * is nullable.
     */
    override var userLogin: String?
        get() = userPropertiesImpls.userLogin
        set(s) { userPropertiesImpls.userLogin = s }
    /**
     * Expected to be called when a page pauses; whatever ecommerce events the helper holds until
     * then are its concern, as this class keeps none.
     */
    override fun onPagePauseReportEcommerceEvents() = ecommerceImpl.onPagePauseReportEcommerceEvents()

    /**
     * Goes to the deprecated helper, not to ecommerceImpl, although the cart methods further down
     * do go there. Both counts are forwarded as given: calling with oldCount 2.0 and count 5.0
     * hands over 2.0 and 5.0, and no difference of 3.0 is computed here.
     */
    override fun reportAddItemToCart(offer: OffersModel, oldCount: Double, count: Double, source: OfferSource?, position: Int, page: ReportPage?) =
            deprecatedMethods.reportAddItemToCart(offer, oldCount, count, source, position, page)

    /**
     * Payment and shipping info both take the whole product list and a nullable tier or type
     * string; the null case is handled by the ecommerce helper.
     */
    override fun reportAddPaymentInfo(products: List<OffersModel>, paymentType: String?, isFair: Boolean) = ecommerceImpl.reportAddPaymentInfo(products, paymentType, isFair)
    override fun reportAddShippingInfo(products: List<OffersModel>, shippingTier: String?, isFair: Boolean) = ecommerceImpl.reportAddShippingInfo(products, shippingTier, isFair)
    override fun reportAddToFavourite(productName: String, isChecked: Boolean) = otherImpls.reportAddToFavourite(productName, isChecked)
    override fun reportAlertMinLogBasketClick() = otherImpls.reportAlertMinLogBasketClick()
    /**
     * Generic entry that forwards a method name and a free-form map to the deprecated helper
     * without checking keys or values.
     */
    override fun reportMivivik(method: String, map: Map<String, Any>) = deprecatedMethods.reportMivivik(method, map)

    override fun reportBanner(data: ReportBannerData?) = otherImpls.reportBanner(data)
    /**
     * Takes stored BasketItem objects, unlike reportViewCart, which takes OffersModel; each is
     * forwarded in its own form with no conversion here.
     */
    override fun reportBeginCheckout(itemsToPurchase: List<BasketItem>) = ecommerceImpl.reportBeginCheckout(itemsToPurchase)
    override fun reportBottomBarClick(menuName: String?) = navigationImpls.reportBottomBarClick(menuName)
    override fun reportBoxSwipe(eventName: String, params: SwipeBoxParams) = otherImpls.reportBoxSwipe(eventName, params)
    override fun reportBudgetBoxClick() = navigationImpls.reportBudgetBoxClick()
    override fun reportBulletin(bulletinName: String?) = deprecatedMethods.reportBulletin(bulletinName)

    override fun reportCancelCartClick() = ecommerceImpl.reportCancelCartClick()
    /**
     * The single-product and list variants are separate helper calls; this class does not turn one
     * into the other, so a one-element list still goes to reportCartAddProducts.
     */
    override fun reportCartAddProduct(addedProduct: ProductReportAddToCartData, source: OfferSource?, page: ReportPage?) = ecommerceImpl.reportCartAddProduct(addedProduct, source, page)
    override fun reportCartAddProducts(addedProducts: List<ProductReportAddToCartData>, source: OfferSource?, page: ReportPage?) = ecommerceImpl.reportCartAddProducts(addedProducts, source, page)
    /**
     * Removal mirrors addition: the source and page may be null and are forwarded unchanged.
     */
    override fun reportCartRemoveProduct(removedProduct: ProductReportRemoveFromCartData, source: OfferSource?, page: ReportPage?) = ecommerceImpl.reportCartRemoveProduct(removedProduct, source, page)
    override fun reportCartRemoveProducts(removedProducts: List<ProductReportRemoveFromCartData>, source: OfferSource?, page: ReportPage?) = ecommerceImpl.reportCartRemoveProducts(removedProducts, source, page)
    override fun reportClickBargainBanner() = bargainImpls.reportClickBargainBanner()
    override fun reportClickBargainWidget() = bargainImpls.reportClickBargainWidget()
    override fun reportClickShoppingListBox(name: String) = navigationImpls.reportClickShoppingListBox(name)
    override fun reportCommuniqueClick(title: String, placementId: Int) = communicationImpls.reportCommuniqueClick(title, placementId)
    override fun reportCommuniqueCloseClick(title: String, placementId: Int) = communicationImpls.reportCommuniqueCloseClick(title, placementId)
    /**
     * Unlike the other communique calls, the next-click event carries only the placement id and no
     * title.
     */
    override fun reportCommuniqueNextClick(placementId: Int) = communicationImpls.reportCommuniqueNextClick(placementId)
    override fun reportCommuniqueSee(title: String, placementId: Int) = communicationImpls.reportCommuniqueSee(title, placementId)
    /**
     * A null complaint list is passed on to the complaints helper; the new-strategy variant
     * reportNSComplaintsSendClick takes no list at all.
     */
    override fun reportComplaintsSendClick(complaintList: List<ComplaintPosition>?) = complaintsImpls.reportComplaintsSendClick(complaintList)
    override fun reportContactEmail(type: String) = otherImpls.reportContactEmail(type)
    override fun reportContactPhone(type: String) = otherImpls.reportContactPhone(type)
    /**
     * The four coupon calls share one shape, a nullable coupon plus a non-null CouponSource, and
     * all go to the coupon helper; reportNSCoupon instead takes the action as a string.
     */
    override fun reportCouponActivateClick(coupon: Coupon?, couponSource: CouponSource) = couponImpls.reportCouponActivateClick(coupon, couponSource)
    override fun reportCouponBoxHeader() = couponImpls.reportCouponBoxHeader()
    override fun reportCouponConfirmNo(coupon: Coupon?, couponSource: CouponSource) = couponImpls.reportCouponConfirmNo(coupon, couponSource)
    override fun reportCouponConfirmYes(coupon: Coupon?, couponSource: CouponSource) = couponImpls.reportCouponConfirmYes(coupon, couponSource)
    override fun reportCouponProductClick(coupon: Coupon?, couponSource: CouponSource) = couponImpls.reportCouponProductClick(coupon, couponSource)
    override fun reportCreateNewListClick() = shoppingListImpls.reportCreateNewListClick()
    override fun reportCreatedShoppingList(listName: String) = shoppingListImpls.reportCreatedShoppingList(listName)

    override fun reportDealSaveAndSend(dealHeaderID: String) = dealImpls.reportDealSaveAndSend(dealHeaderID)
    override fun reportDealShowDetailsClick(dealHeaderID: String) = dealImpls.reportDealShowDetailsClick(dealHeaderID)
    override fun reportDeluxeActivatePromotion() = deluxeImpls.reportDeluxeActivatePromotion()
    override fun reportDeluxeClosePromotion() = deluxeImpls.reportDeluxeClosePromotion()
    override fun reportDeluxeSeePromotionDetails(promotionId: String?) = deluxeImpls.reportDeluxeSeePromotionDetails(promotionId)
    override fun reportDeluxeShowFilters() = deluxeImpls.reportDeluxeShowFilters()

    /**
     * Click takes a non-null Long position while impression below accepts a nullable one; keep
     * that difference when changing either interface, since the expression body must match the
     * declared signature.
     */
    override fun reportEcommerceProductClick(wareId: String?, position: Long, offerSource: OfferSource?) = ecommerceImpl.reportEcommerceProductClick(wareId, position, offerSource)
    override fun reportEcommerceProductImpression(wareId: String?, position: Long?, source: OfferSource?) = ecommerceImpl.reportEcommerceProductImpression(wareId, position, source)
    override fun reportEnterBargainFromBanner() = bargainImpls.reportEnterBargainFromBanner()
    override fun reportEnterBargainFromWidget() = bargainImpls.reportEnterBargainFromWidget()
    /**
     * Exceptions are forwarded to the deprecated helper; nothing is caught or rethrown here.
     */
    override fun reportException(e: Throwable) = deprecatedMethods.reportException(e)

    override fun reportGoToPaymentPlatformClick() = navigationImpls.reportGoToPaymentPlatformClick()

    override fun reportHomeTabClicked(tabName: String) = navigationImpls.reportHomeTabClicked(tabName)

    override fun reportInbox(message: BaseMessage, sectionName: Int) = otherImpls.reportInbox(message, sectionName)
    override fun reportInvoiceDownload(id: String) = otherImpls.reportInvoiceDownload(id)
    override fun reportInvoiceShowDetails(id: String) = otherImpls.reportInvoiceShowDetails(id)

    override fun reportLicitationTab(tabName: String) = otherImpls.reportLicitationTab(tabName)

    override fun reportMenuItemClick(menuItem: String) = navigationImpls.reportMenuItemClick(menuItem)

    /**
     * The NS methods all go to the new-strategy helper and run alongside, not instead of, their
     * older counterparts such as reportBudgetBoxClick; calling one does not trigger the other.
     */
    override fun reportNSBudgetBoxClick() = newStrategyOtherImpls.reportNSBudgetBoxClick()
    override fun reportNSCancelCartClick() = newStrategyOtherImpls.reportNSCancelCartClick()
    override fun reportNSCartClearAll() = newStrategyOtherImpls.reportNSCartClearAll()
    override fun reportNSComplaintsSendClick() = newStrategyOtherImpls.reportNSComplaintsSendClick()
    override fun reportNSComplaintsTabBoxClick(clickedBox: String) = newStrategyOtherImpls.reportNSComplaintsTabBoxClick(clickedBox)
    /**
     * The action is a free string here, while the older coupon path uses one method per action.
     */
    override fun reportNSCoupon(coupon: Coupon?, couponSource: CouponSource, action: String) = newStrategyOtherImpls.reportNSCoupon(coupon, couponSource, action)
    override fun reportNSCouponBoxHeader() = newStrategyOtherImpls.reportNSCouponBoxHeader()
    override fun reportNSCreateNewListClick() = newStrategyOtherImpls.reportNSCreateNewListClick()
    override fun reportNSGoToPaymentPlatformClick() = newStrategyOtherImpls.reportNSGoToPaymentPlatformClick()
    override fun reportNSMenuBottomItemClick(menuName: String?) = newStrategyOtherImpls.reportNSMenuBottomItemClick(menuName)
    override fun reportNSMenuItemClick(menuItem: String) = newStrategyOtherImpls.reportNSMenuItemClick(menuItem)
    override fun reportNSOfficeProductBoxHeaderClick(promotionType: String?) = newStrategyOtherImpls.reportNSOfficeProductBoxHeaderClick(promotionType)
    override fun reportNSOrderButtonClick() = newStrategyOtherImpls.reportNSOrderButtonClick()
    override fun reportNSPromoIconClick(iconType: PromoIconType) = newStrategyOtherImpls.reportNSPromoIconClick(iconType)
    override fun reportNSPromotionGridClickEnteredFromBottomBar(name: String?) = newStrategyOtherImpls.reportNSPromotionGridClickEnteredFromBottomBar(name)
    override fun reportNSReducingBudgetByArrow(reducingBudgetArrowPage: ReducingBudgetArrowPage) = newStrategyOtherImpls.reportNSReducingBudgetByArrow(reducingBudgetArrowPage)
    override fun reportNSReducingBudgetByText() = newStrategyOtherImpls.reportNSReducingBudgetByText()
    override fun reportNSResetBudgetArrow() = newStrategyOtherImpls.reportNSResetBudgetArrow()
    override fun reportNSSDCBoxSwipe() = newStrategyOtherImpls.reportNSSDCBoxSwipe()
    /**
     * Same parameters as reportSection, but routed to the new-strategy helper rather than the
     * navigation helper, so the two keep any per-section state apart.
     */
    override fun reportNSSection(page: BasePageFragment?, name: String?, callerSid: String?, source: OfferSource?) = newStrategyOtherImpls.reportNSSection(page, name, callerSid, source)
    override fun reportNSShowBudgetDetailsClick() = newStrategyOtherImpls.reportNSShowBudgetDetailsClick()
    override fun reportNSSmallCartClick() = newStrategyOtherImpls.reportNSSmallCartClick()
    override fun reportNSTop10SliderArrowClick(mainTab: BestsellerCategoryMain) = newStrategyOtherImpls.reportNSTop10SliderArrowClick(mainTab)

    override fun reportNewsEntryNew(articleName: String?) = otherImpls.reportNewsEntryNew(articleName)
    override fun reportNotUserShoppingListClick(source: String, shoppingList: ShoppingList?) = shoppingListImpls.reportNotUserShoppingListClick(source, shoppingList)

    override fun reportOfferFilterCategories(selectedCategories: List<String>?) = offerImpls.reportOfferFilterCategories(selectedCategories)
    /**
     * The selected values arrive as a MutableList and are passed by reference; any change the
     * helper makes is visible to the caller.
     */
    override fun reportOfferSearchClick(searchCategory: String, selectedValues: MutableList<String>?) = offerImpls.reportOfferSearchClick(searchCategory, selectedValues)
    override fun reportOfferSortClick(selectedValue: String) = offerImpls.reportOfferSortClick(selectedValue)
    override fun reportOfficeProductBoxHeaderClick(boxName: String) = navigationImpls.reportOfficeProductBoxHeaderClick(boxName)
    override fun reportOrderButtonClick() = ecommerceImpl.reportOrderButtonClick()
    /**
     * Order reports use an integer order id; this one also forwards the nullable offer list and
     * the check text unchanged.
     */
    override fun reportOrderCheckCart(orderId: Int, offerList: List<OrderOffer>?, checkText: String) = orderImpls.reportOrderCheckCart(orderId, offerList, checkText)
    override fun reportOrderClick(orderId: Int, tabName: String) = orderImpls.reportOrderClick(orderId, tabName)
    override fun reportOrderDetailsMoveToCartClick(orderId: Int) = orderImpls.reportOrderDetailsMoveToCartClick(orderId)
    override fun reportOrderDetailsShowProductsClick(orderId: Int) = orderImpls.reportOrderDetailsShowProductsClick(orderId)
    override fun reportOrderFromFailureDialog() = ecommerceImpl.reportOrderFromFailureDialog()

    override fun reportProductDetailsView(offerModel: OffersModel, offerSource: OfferSource?) = ecommerceImpl.reportProductDetailsView(offerModel, offerSource)
    /**
     * The idx string and the position list go straight to the ecommerce helper; no totals are
     * derived here.
     */
    override fun reportProductPurchaseNew(model: List<OrderRequestPostition>, idx: String) = ecommerceImpl.reportProductPurchaseNew(model, idx)
    override fun reportPromoIconClick(iconType: PromoIconType) = otherImpls.reportPromoIconClick(iconType)
    override fun reportPromotionGridClick(name: String?) = otherImpls.reportPromotionGridClick(name)
    /**
     * The Intent is handed over whole; reading extras from it is left to the push helper.
     */
    override fun reportPushClick(intent: Intent) = pushImpls.reportPushClick(intent)
    override fun reportPushImpression(messageId: String?, title: String?) = pushImpls.reportPushImpression(messageId, title)

    /**
     * The older budget calls carry the product name, while their NS counterparts take no name or
     * only a page value.
     */
    override fun reportReducingBudgetByArrow(productName: String) = budgetImpls.reportReducingBudgetByArrow(productName)
    override fun reportReducingBudgetByText(productName: String) = budgetImpls.reportReducingBudgetByText(productName)
    override fun reportReportsTabBoxClick(clickedBox: String) = navigationImpls.reportReportsTabBoxClick(clickedBox)
    override fun reportResetBudgetArrow(productName: String) = budgetImpls.reportResetBudgetArrow(productName)

    override fun reportSDCBoxSwipe() = otherImpls.reportSDCBoxSwipe()
    override fun reportScanProduct(offer: OffersModel) = scannerImpls.reportScanProduct(offer)
    override fun reportSearchWholePhrase(searchPhrase: String, source: OfferSource?, phraseCategory: String?) = shoppingListImpls.reportSearchWholePhrase(searchPhrase, source, phraseCategory)
    /**
     * Page, name, caller id and source may all be null; no defaulting happens before the
     * navigation helper gets them.
     */
    override fun reportSection(page: BasePageFragment?, name: String?, callerSid: String?, source: OfferSource?) = navigationImpls.reportSection(page, name, callerSid, source)
    override fun reportSettingChange(settingsName: String, settingsValue: String) = otherImpls.reportSettingChange(settingsName, settingsValue)
    override fun reportShowBudgetDetailsClick(budgetId: String) = navigationImpls.reportShowBudgetDetailsClick(budgetId)
    override fun reportSmallCartClick() = ecommerceImpl.reportSmallCartClick()

    override fun reportTop10OfficeModuleClicked() = navigationImpls.reportTop10OfficeModuleClicked()

    /**
     * Forwarded with the same isFair flag shape as cartClearAll and the payment and shipping
     * reports.
     */
    override fun reportViewCart(products: List<OffersModel>, isFair: Boolean) = ecommerceImpl.reportViewCart(products, isFair)

    /**
     * Both the uuid and the user id may be null and are passed to the deprecated helper as given.
     */
    override fun setFenixCustomKeys(uuid: String?, userId: String?) = deprecatedMethods.setFenixCustomKeys(uuid, userId)
    override fun setUserFirebaseDebugData() = deprecatedMethods.setUserFirebaseDebugData()

    /**
     * Takes no arguments, so it works with whatever userId and userLogin were last set on the
     * user-properties helper through the properties above.
     */
    override fun setUserProperties() = userPropertiesImpls.setUserProperties()

    /**
     * Main tab, subcategory and bestseller are all required here; the NS slider variant below
     * takes only the main tab.
     */
    override fun top10ProductClick(main: BestsellerCategoryMain, category: BestsellerCategorySub, bestseller: Bestseller) = top10Impls.top10ProductClick(main, category, bestseller)
    /**
     * Position and direction are plain ints passed through without range checks, so a call with
     * position 3 and direction -1 reaches the top-10 helper as exactly 3 and -1.
     */
    override fun top10SliderArrowClick(mainTab: BestsellerCategoryMain, category: BestsellerCategorySub, bestseller: Bestseller, position: Int, direction: Int) = top10Impls.top10SliderArrowClick(mainTab, category, bestseller, position, direction)
}
