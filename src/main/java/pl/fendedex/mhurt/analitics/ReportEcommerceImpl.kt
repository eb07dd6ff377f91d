/*
 * Sends e-commerce analytics for the cart, checkout, purchase and product views as Firebase
 * Analytics events carrying item bundles, plus a few plain category/action/label events through
 * UtilsRepository.report. Cart add and remove, begin checkout, product view and product click look
 * up offers in the local database on a Schedulers.io thread. Purchase is also built on that
 * thread. These calls return before anything is sent, and products without a database row are
 * dropped. View cart, shipping and payment events are built on the calling thread from cart counts
 * and the stored cart value. EcommerceUtils turns each offer into an item Bundle, and the applyAB
 * extensions tag bargain-zone sources with the active test variant.
 */
package pl.fendedex.mhurt.analitics

import android.os.Bundle

import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.remoteConfig.RemoteConfig
import com.mivivik.library.DataSources.models.reporting.ecommerce.ProductReportAddToCartData
import com.mivivik.library.DataSources.models.reporting.ecommerce.ProductReportImpressionData
import com.mivivik.library.DataSources.models.reporting.ecommerce.ProductReportRemoveFromCartData
import com.mivivik.library.DataSources.models.rest.OrderRequestPostition
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.OffersModel_Table
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.Events.ReportEcommerce
import com.mivivik.library.Events.ReportPage
import com.mivivik.library.Modules.Offer.OfferSourceSubType
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Pages.BasketPage.services.BudgetService
import com.mivivik.library.Utility.Tools
import com.google.firebase.analytics.FirebaseAnalytics
import com.inverce.mod.core.Log
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs

/**
 * Tags a bargain-zone event with the test variant read from RemoteConfig. The main bargain-zone
 * prefix is matched ignoring case, while the section prefix is matched case-sensitively. When both
 * widgetVisibility and bannerVisibility are true, only the widget value is stored, and when
 * neither is true, nothing is added. Any other source leaves the bundle unchanged.
 */
fun Bundle.applyAB(sourceGaName: String) {
    if (sourceGaName.startsWith(OfferSource.BARGAIN_ZONE_MAIN.gaName(), true)
            || sourceGaName.startsWith(OfferSource.BARGAIN_ZONE_SECTION.gaName())) {

        if (RemoteConfig.widgetVisibility) {
            putString("TestyAB", "Strefa: widget")
        } else if (RemoteConfig.bannerVisibility) {
            putString("TestyAB", "Strefa: baner")
        }
    }
}

/**
 * Applies the same rule as the Bundle version to maps sent through report. It changes the receiver
 * in place and returns it, so the call can be chained.
 */
fun MutableMap<String, String>.applyAB(sourceGaName: String): Map<String, String> {
    if (sourceGaName.startsWith(OfferSource.BARGAIN_ZONE_MAIN.gaName(), true)
            || sourceGaName.startsWith(OfferSource.BARGAIN_ZONE_SECTION.gaName())) {

        if (RemoteConfig.widgetVisibility) {
            put("TestyAB", "Strefa: widget")
        } else if (RemoteConfig.bannerVisibility) {
            put("TestyAB", "Strefa: baner")
        }
    }

    return this
}

class ReportEcommerceImpl(val utils: UtilsRepository, val ecommerceUtils: EcommerceUtils) : ReportEcommerce {

    private val TAG = "ReportEcommerce"
    /**
     * Key under which each Firebase event here stores its item bundles.
     */
    private val KEY_ECOMMERCE_ITEMS = "items"

    /**
     * Source name for checkout and purchase items whose basket item has no offer source, so those
     * items are reported as coming from the cart.
     */
    private val NO_SOURCE_SUBSTITUTE_PURCHASE_AND_CHECKOUT = OfferSource.CART

    private val DEFAULT_CURRENCY = "PLN"


    /**
     * Wraps the single product in a list so single and bulk adds share one path and one set of
     * checks.
     */
    override fun reportCartAddProduct(addedProduct: ProductReportAddToCartData, source: OfferSource?, page: ReportPage?) {
        reportCartAddProducts(listOf(addedProduct), source, page)
    }

    /**
     * Sends one add_to_cart event per added product, not one event for the whole list. Nothing is
     * sent when the list is empty or the source has no GA name. A product whose wareId has no row
     * in ViewOffersModel is skipped without a log entry.
     */
    override fun reportCartAddProducts(addedProducts: List<ProductReportAddToCartData>, source: OfferSource?, page: ReportPage?) {
        val sourceGAName = source?.gaName()
        if (addedProducts.isEmpty() || sourceGAName.isNullOrEmpty()) {
            Log.w(TAG, "reportCartAddProducts() --- not reporting, source is empty (value: $sourceGAName) OR no items to report (size: ${addedProducts.size})")
            return
        }

        // The database lookup and the events run later on an io thread, so the caller does not
        // wait for them.
        Schedulers.io().scheduleDirect {
            val productsForWareIds = getProductsForWareIds(addedProducts.map { it.wareId })
            // Pairs each added product with the first view row that has the same wareId. If the
            // input holds the same wareId twice, both products pair with that one row.
            val offersForProducts = addedProducts.mapNotNull { product ->
                productsForWareIds.firstOrNull { it.wareId == product.wareId }?.let { product to it }
            }

            offersForProducts.forEach { productToOffer ->
                val offer = productToOffer.second
                val purchaseItems = mutableListOf<Bundle>()
                purchaseItems.add(ecommerceUtils.toProduct(offer, productToOffer.first.countAdded(), sourceGAName,
                        productToOffer.first.listPosition, source, page = page))

                val params = Bundle()
                params.putParcelableArrayList(KEY_ECOMMERCE_ITEMS, ArrayList(purchaseItems))
                params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, sourceGAName)
                params.putString("item_list", sourceGAName)
                params.applyAB(sourceGAName)
                // count_diff comes from countAdded(), while count_old and count_new are the raw
                // counts, so all three are reported side by side.
                params.putString("count_diff", productToOffer.first.countAdded().toString())
                params.putString("count_old", productToOffer.first.oldCount.toString())
                params.putString("count_new", productToOffer.first.newCount.toString())

                // These blocks run in order, and a later putString overwrites an earlier one. A
                // special-for-you box source first gets the shared Zakupy keys and then
                // mobcategory Biuro, and a cart GA name replaces mobcategory with Koszyk.
                // BESTSELLER is matched by name() rather than GA name and sets every key again
                // itself.
                if(listOf(OfferSource.BULLETIN.gaName(), OfferSource.S_PROD_DETAIL.gaName(), OfferSource.CART.gaName())
                                .contains(sourceGAName) || page == ReportPage.MODAL_PROMOTION_WINDOW || source.isSpecialForYouBox()) {
                    params.putString("main_category", "Zakupy")
                    params.putString("subcategory", "Oferta")
                    params.putString("placement", "Dashboard")
                    params.putString("action", "click")
                }
                if(source.isSpecialForYouBox()) {
                    params.putString("mobcategory", "Biuro")
                }
                if(listOf(OfferSource.CART.gaName(), OfferSource.CART_FAIR.gaName()).contains(sourceGAName)) {
                    params.putString("mobcategory", "Koszyk")
                }
                if (source?.name() == OfferSource.BESTSELLER.name()) {
                    params.putString("main_category", "Zakupy")
                    params.putString("subcategory", "Oferta")
                    params.putString("placement", "Dashboard")
                    params.putString("mobcategory", "Biuro")
                    params.putString("action", "click")
                }
                ecommerceUtils.addDefaultECommerceValues(params)


                utils.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params)
                Log.i(TAG, "reportCartAddProducts()" +
                    "\n${FirebaseAnalytics.Event.ADD_TO_CART}:\n${ecommerceUtils.logEntireEventData(params)}")
            }
        }
    }

    /**
     * A null source is never a special-for-you box, so the branches above need no null check of
     * their own.
     */
    private fun OfferSource?.isSpecialForYouBox() = this?.subType == OfferSourceSubType.BOX_SPECIAL_FOR_YOU

    override fun reportCartRemoveProduct(removedProduct: ProductReportRemoveFromCartData, source: OfferSource?, page: ReportPage?) {
        reportCartRemoveProducts(listOf(removedProduct), source, page)
    }

    /**
     * Loads every view row whose wareId is in the list with one query. Ids with no row yield
     * nothing, so callers match the results back by wareId.
     */
    private fun getProductsForWareIds(wareIds: List<String?>): List<ViewOffersModel> =
            SQLite.select().from(ViewOffersModel::class.java).where(ViewOffersModel_ViewTable.wareId.`in`(wareIds)).queryList()

    /**
     * Returns null when no view row has this wareId, and callers then send no event.
     */
    private fun getProductForWareId(wareId: String): ViewOffersModel? =
            SQLite.select().from(ViewOffersModel::class.java).where(ViewOffersModel_ViewTable.wareId.`in`(wareId)).querySingle()

    /**
     * Mirrors reportCartAddProducts but reads OffersModel instead of the view, and builds items
     * through toProductsWithCustomParams using the removed-product data. After the Firebase events
     * it also sends a plain report event for each removed product that has an offer.
     */
    override fun reportCartRemoveProducts(removedProducts: List<ProductReportRemoveFromCartData>, source: OfferSource?, page: ReportPage?) {
        val sourceGAName = source?.gaName()
        if (removedProducts.isEmpty() || sourceGAName.isNullOrEmpty()) {
            Log.w(TAG, "reportCartRemoveProducts() --- not reporting, source is empty (value: $sourceGAName) OR no items to report (size: ${removedProducts.size})")
            return
        }

        Schedulers.io().scheduleDirect {
            val offersForProducts = SQLite.select().from(OffersModel::class.java)
                    .where(OffersModel_Table.wareId.`in`(removedProducts.map { it.wareId })).queryList()
            // The labelled return skips removed products whose wareId has no offer row, so both
            // loops below only see matched products.
            val productsForOffers = removedProducts.mapNotNull { product -> product to (offersForProducts.firstOrNull { it.wareId == product.wareId } ?: return@mapNotNull null) }

            productsForOffers.forEach { productToOffer ->
                val purchaseData = productToOffer.second
                val purchaseItems = mutableListOf<Bundle>()

                purchaseItems.add(ecommerceUtils.toProductsWithCustomParams(purchaseData, productToOffer.first.countRemoved(), sourceGAName,
                        productToOffer.first.listPosition, productToOffer.first, page = page))

                val params = Bundle()
                params.putParcelableArrayList(KEY_ECOMMERCE_ITEMS, ArrayList(purchaseItems))
                params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, sourceGAName)
                params.putString("item_list", sourceGAName)
                params.applyAB(sourceGAName)
                params.putString("count_diff", productToOffer.first.countRemoved().toString())
                params.putString("count_old", productToOffer.first.oldCount.toString())
                params.putString("count_new", productToOffer.first.newCount.toString())
                // Unlike the add path, a BULLETIN source or the promotion modal page does not get
                // these keys here, and there is no BESTSELLER block.
                if (source.isSpecialForYouBox() || listOf(OfferSource.S_PROD_DETAIL.gaName(), OfferSource.CART.gaName()).contains(sourceGAName)) {
                    params.putString("main_category", "Zakupy")
                    params.putString("subcategory", "Oferta")
                    params.putString("placement", "Dashboard")
                    params.putString("action", "click")
                }
                if (source.isSpecialForYouBox()) {
                    params.putString("mobcategory", "Biuro")
                }
                if(listOf(OfferSource.CART.gaName(), OfferSource.CART_FAIR.gaName()).contains(sourceGAName)) {
                    params.putString("mobcategory", "Koszyk")
                }
                ecommerceUtils.addDefaultECommerceValues(params)

                utils.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, params)
                Log.i(TAG, "reportCartRemoveProducts()" +
                    "\n${FirebaseAnalytics.Event.REMOVE_FROM_CART}:\n${ecommerceUtils.logEntireEventData(params)}")
            }

            // Second pass over the input. For each removed product it finds the matched offer by
            // wareId and sends the plain Koszyk event. Products without an offer return from the
            // lambda and are skipped.
            removedProducts.forEach {
                val removedProductForWareId = productsForOffers.firstOrNull { removedProduct -> it.wareId == removedProduct.second.wareId }?.second ?: return@forEach
                reportCustomAddRemoveGAEvent(removedProductForWareId, it.newCount, it.oldCount, source, action = "usunięcie produktu z koszyka")
            }
        }
    }

    /**
     * Builds the plain cart event used by the removal path. count_diff is the absolute change, so
     * oldCount 3.0 and newCount 1.0 give "2.0". A null source gives an empty source value.
     */
    private fun reportCustomAddRemoveGAEvent(offer: OffersModel, newCount: Double, oldCount: Double, source: OfferSource?, action: String) {
        val productAddMetaData = mapOf(
                "category" to "Koszyk",
                "action" to action,
                "label" to offer.wareName,
                "productId" to offer.wareId,
                "source" to (source?.gaName() ?: ""),
                "count_diff" to abs(newCount - oldCount).toString(),
                "count_old" to oldCount.toString(),
                "count_new" to newCount.toString() )
        utils.report(productAddMetaData)
    }

    /**
     * The label is the wareIds joined with commas, for example "A1,B2", and an empty list gives an
     * empty label.
     */
    override fun cartClearAll(offer: List<OffersModel>, isFair: Boolean) {
        utils.report(mapOf(
            "category" to "Koszyk",
            "action" to "wyczyszczenie koszyka",
            "label" to offer.joinToString(",") { it.wareId })
        )
    }

    /**
     * Sends a single begin_checkout event holding every basket item that has a view row, and
     * leaves out items without one. Each item keeps its own offer source, falling back to the cart
     * source, while the list name is always the begin-checkout source.
     */
    override fun reportBeginCheckout(itemsToPurchase: List<BasketItem>) {
        if (itemsToPurchase.isEmpty()){
            Log.w(TAG, "reportBeginCheckout() --- not reporting, no items to report (size: ${itemsToPurchase.size})")
            return
        }

        Schedulers.io().scheduleDirect {
            val offersForProducts = getProductsForWareIds(itemsToPurchase.map { it.wareId })

            val purchaseItems = itemsToPurchase
                    .mapNotNull { item ->
                        offersForProducts.firstOrNull { it.wareId == item.wareId }?.let { offer -> item to offer }
                    }
                    .map {
                        ecommerceUtils.toProduct(it.second, it.first.count,
                                it.first.offerSource?.gaName() ?: NO_SOURCE_SUBSTITUTE_PURCHASE_AND_CHECKOUT.gaName(),
                                listPosition = null,
                                itemListName = OfferSource.BEGIN_CHECKOUT.gaName())
                    }

            val params = Bundle()
            params.putParcelableArrayList(KEY_ECOMMERCE_ITEMS, ArrayList(purchaseItems))

            utils.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params)
            Log.i(TAG, "reportBeginCheckout()" +
                "\n${FirebaseAnalytics.Event.BEGIN_CHECKOUT}:\n${ecommerceUtils.logEntireEventData(params)}")
        }
    }

    override fun reportProductPurchaseNew(model: List<OrderRequestPostition>, idx: String) {
        reportFirebaseProductPurchase(model, idx)
    }

    /**
     * Builds one purchase event for the whole order on an io thread. Each position uses the offer
     * from its basket item, or the position's own offers when the item has none, and is skipped
     * when neither exists. The count comes from the basket item when both item and offer exist,
     * otherwise from the position. Tax is the sum of the rounded per-item tax.
     */
    private fun reportFirebaseProductPurchase(purchasedProducts: List<OrderRequestPostition>, zamNagId: String) {
        if (purchasedProducts.isEmpty()){
            Log.w(TAG, "reportFirebaseProductPurchase() --- not reporting, no items to report (size: ${purchasedProducts.size})")
            return
        }

        Schedulers.io().scheduleDirect {
            @Suppress("RemoveExplicitTypeArguments")
            var purchaseItems = mutableListOf<Bundle>()
            var tax = 0.0

            purchasedProducts.forEach {
                val product = it.item?.offer ?: it.offers
                val checkoutStepBundle = OfferSource.PURCHASE.gaName()
                val offerSource = it.item?.offerSource?.gaName() ?: NO_SOURCE_SUBSTITUTE_PURCHASE_AND_CHECKOUT.gaName()
                val couponId = it.item?.couponId?.toString()
                if (it.item != null && product != null) {
                    purchaseItems.add(ecommerceUtils.toProduct(product, it.item?.count, offerSource,
                            listPosition = null, couponId = couponId, itemListName = checkoutStepBundle))
                    tax += calculateTaxForProductPurchase(product, it.item.count)
                } else if (product != null) {
                    purchaseItems.add(ecommerceUtils.toProduct(product, it.count, offerSource,
                            listPosition = null, couponId = couponId, itemListName = checkoutStepBundle))
                    tax += calculateTaxForProductPurchase(product, it.count)
                }
            }

            // The value sums every position's priceBrutto, whether or not an item bundle was added
            // for it, and is then rounded by compute2DecimalPlacesDouble.
            val totalPrice = purchasedProducts.map { it.priceBrutto }.sum()
            val params = Bundle()
            params.putParcelableArrayList(KEY_ECOMMERCE_ITEMS, ArrayList(purchaseItems))
            params.putDouble(FirebaseAnalytics.Param.VALUE, Tools.compute2DecimalPlacesDouble(totalPrice))
            params.putString(FirebaseAnalytics.Param.CURRENCY, DEFAULT_CURRENCY)
            // zamNagId becomes the transaction id, which ties the event to the placed order.
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, zamNagId)
            params.putDouble(FirebaseAnalytics.Param.TAX, tax)
            params.putString("main_category", "Zakupy")
            params.putString("subcategory", "Oferta")
            params.putString("mobcategory", "Koszyk")
            params.putString("placement", "Menu dolne")
            params.putString("action", "click")

            utils.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
            Log.i(TAG, "reportFirebaseProductPurchase()" +
                    "\n${FirebaseAnalytics.Event.PURCHASE}:\n${ecommerceUtils.logEntireEventData(params)}")
        }
    }

    /**
     * Tax is the brutto price for the count from Tools.computeBruttoPrice minus netto times count,
     * rounded to two places. A raw difference of 1.2345 becomes round(123.45) / 100 = 1.23. A null
     * product contributes 0.0.
     */
    private fun calculateTaxForProductPurchase(product: OffersModel?, count: Double): Double {
        if (product == null) {
            return 0.0
        }
        val tax = Tools.computeBruttoPrice(product.nettoPrice, product.vat, count) - product.nettoPrice * count
        val roundedOffTax = Math.round(tax * 100.0) / 100.0
        return roundedOffTax
    }

    fun Double?.toTwoDecimalPlaces() = this?.let { Math.round(it * 100.0) / 100.0 } ?: 0.0

    /**
     * These plain cart button events send fixed category, action and label maps through report,
     * with no Firebase item data.
     */
    override fun reportOrderButtonClick() {
        utils.report(mapOf(
                "category" to "Koszyk",
                "action" to "click",
                "label" to "zamów"
        ))
    }

    override fun reportOrderFromFailureDialog() {
        utils.report(mapOf(
                "category" to "Koszyk",
                "action" to "click",
                "label" to "wyślij ponownie"
        ))
    }

    /**
     * Sends view_item for one product with count 1.0. It returns early when the model has no
     * wareId, and on the io thread it sends nothing when the view has no row. The item is stored
     * with putBundle as a single bundle, not as a list like in the cart events.
     */
    override fun reportProductDetailsView(offerModel: OffersModel, offerSource: OfferSource?) {
        val wareId = offerModel.wareId ?: return
        Schedulers.io().scheduleDirect {
            val productFromViewModel: ViewOffersModel = getProductForWareId(wareId) ?: return@scheduleDirect
            val sourceGAName = offerSource?.gaName() ?: ""
            val purchaseItem = ecommerceUtils.toProduct(
                    offer = productFromViewModel,
                    count = 1.0,
                    sourceName = sourceGAName,
                    listPosition = null,
                    offerSource = offerSource
            )
            val params = Bundle()
            params.putBundle(KEY_ECOMMERCE_ITEMS, purchaseItem)

            utils.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
            Log.i(TAG, "reportProductDetailsView()" +
                    "\n${FirebaseAnalytics.Event.VIEW_ITEM}:\n${ecommerceUtils.logEntireEventData(params)}")
        }
    }

    /**
     * Sends select_content for a clicked product at its list position, with no count. A null
     * wareId or a missing view row sends nothing, and a null source gives an empty list name
     * before applyAB runs.
     */
    override fun reportEcommerceProductClick(wareId: String?, position: Long, offerSource: OfferSource?) {
        if (wareId == null) return

        Schedulers.io().scheduleDirect {
            val dataProvider = getProductForWareId(wareId) ?: return@scheduleDirect

            val sourceGAName = offerSource?.gaName() ?: ""
            val params = Bundle()
            params.putBundle(KEY_ECOMMERCE_ITEMS, ecommerceUtils.toProduct(dataProvider, count = null, listPosition = position, sourceName = sourceGAName))
            params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, sourceGAName)
            params.putString("item_list", sourceGAName)
            params.applyAB(sourceGAName)
            utils.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
            Log.i(TAG, "reportEcommerceProductClick()" +
                "\n${FirebaseAnalytics.Event.SELECT_CONTENT}:\n${ecommerceUtils.logEntireEventData(params)}")
        }
    }

    override fun reportSmallCartClick() {
        utils.report(mapOf(
                "category" to "Koszyk",
                "action" to "click",
                "label" to "Przejdź do koszyka")
        )
    }

    override fun reportCancelCartClick() {
        utils.report(mapOf(
                "category" to "Koszyk",
                "action" to "click",
                "label" to "anuluj")
        )
    }

    /**
     * Runs on the calling thread. Each product gets its count from BudgetService.cartCount and its
     * zero-based index as position. The value is the stored brutto value of the chosen cart.
     * Placement is Targi for the fair cart and a null string otherwise.
     */
    override fun reportViewCart(products: List<OffersModel>, isFair: Boolean) {
        val list = products.mapIndexed { index, offers ->
            val count = BudgetService.cartCount(isFair, offers.wareId)
            ecommerceUtils.toProduct(offers, count, (if (isFair) OfferSource.CART_FAIR else OfferSource.CART).gaName(), listPosition = index.toLong())
        }
        val value = Tools.compute2DecimalPlacesDouble(CartManager.getCartRepository(isFair).getCartValueDb().valueBrutto)
        val eventData = Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, DEFAULT_CURRENCY)
            putDouble(FirebaseAnalytics.Param.VALUE, value)
            putParcelableArrayList(KEY_ECOMMERCE_ITEMS, ArrayList(list))
            putString("placement", if(isFair) "Targi" else null)
        }
        utils.logEvent(FirebaseAnalytics.Event.VIEW_CART, eventData)
        Log.i(TAG, "reportViewCart\n${FirebaseAnalytics.Event.VIEW_CART}:\n${ecommerceUtils.logEntireEventData(eventData)}")
    }

    /**
     * Same build as reportViewCart, except that every item uses the ORDER source name whichever
     * cart is used, and the shipping tier, possibly null, is added.
     */
    override fun reportAddShippingInfo(products: List<OffersModel>, shippingTier: String?, isFair: Boolean) {
        val list = products.mapIndexed { index, offers ->
            val count = BudgetService.cartCount(isFair, offers.wareId)
            ecommerceUtils.toProduct(offers, count, OfferSource.ORDER.gaName(), listPosition = index.toLong())
        }
        val value = Tools.compute2DecimalPlacesDouble(CartManager.getCartRepository(isFair).getCartValueDb().valueBrutto)
        val eventData = Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, DEFAULT_CURRENCY)
            putDouble(FirebaseAnalytics.Param.VALUE, value)
            putString(FirebaseAnalytics.Param.SHIPPING_TIER, shippingTier)
            putString("placement", if(isFair) "Targi" else null)
            putParcelableArrayList(KEY_ECOMMERCE_ITEMS, ArrayList(list))
        }
        utils.logEvent(FirebaseAnalytics.Event.ADD_SHIPPING_INFO, eventData)
        Log.i(TAG, "reportAddShippingInfo\n${FirebaseAnalytics.Event.ADD_SHIPPING_INFO}:\n${ecommerceUtils.logEntireEventData(eventData)}")
    }

    /**
     * Same as reportAddShippingInfo, with the payment type in place of the shipping tier.
     */
    override fun reportAddPaymentInfo(products: List<OffersModel>, paymentType: String?, isFair: Boolean) {
        val list = products.mapIndexed { index, offers ->
            val count = BudgetService.cartCount(isFair, offers.wareId)
            ecommerceUtils.toProduct(offers, count, OfferSource.ORDER.gaName(), listPosition = index.toLong())
        }
        val value = Tools.compute2DecimalPlacesDouble(CartManager.getCartRepository(isFair).getCartValueDb().valueBrutto)
        val eventData = Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, DEFAULT_CURRENCY)
            putDouble(FirebaseAnalytics.Param.VALUE, value)
            putString(FirebaseAnalytics.Param.PAYMENT_TYPE, paymentType)
            putString("placement", if(isFair) "Targi" else null)
            putParcelableArrayList(KEY_ECOMMERCE_ITEMS, ArrayList(list))
        }
        utils.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, eventData)
        Log.i(TAG, "reportAddPaymentInfo\n${FirebaseAnalytics.Event.ADD_PAYMENT_INFO}:\n${ecommerceUtils.logEntireEventData(eventData)}")
    }

    @Deprecated("Not in usage, remove when confirmed", replaceWith = ReplaceWith(""))
    private fun reportImpressions() {

    }

    @Deprecated("Not in usage, remove when confirmed", replaceWith = ReplaceWith(""))
    private fun reportProductImpressionsForSource(data: List<Pair<ProductReportImpressionData, OffersModel>>, source: OfferSource?) {

    }

    @Deprecated("Not in usage, remove when confirmed", replaceWith = ReplaceWith(""))
    override fun onPagePauseReportEcommerceEvents() {

    }

    override fun reportEcommerceProductImpression(wareId: String?, position: Long?, source: OfferSource?) {
    }
}
