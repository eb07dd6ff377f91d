/*
 * E-commerce reporting contract covering checkout, purchase, shipping and payment info, cart
 * additions and removals, cart views and clears, and product impressions, clicks and detail views.
 */
package com.mivivik.library.Events

import com.mivivik.library.DataSources.models.reporting.ecommerce.ProductReportAddToCartData
import com.mivivik.library.DataSources.models.reporting.ecommerce.ProductReportRemoveFromCartData
import com.mivivik.library.DataSources.models.rest.OrderRequestPostition
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.Modules.Offer.OfferSource

interface ReportEcommerce {
    fun onPagePauseReportEcommerceEvents()
    fun reportBeginCheckout(itemsToPurchase: List<BasketItem>)
    fun reportProductPurchaseNew(model: List<OrderRequestPostition>, idx: String)
    /**
     * isFair is passed as a plain flag to the shipping, payment, view-cart and clear-all reports.
     */
    fun reportAddShippingInfo(products: List<OffersModel>, shippingTier: String?, isFair: Boolean)
    fun reportAddPaymentInfo(products: List<OffersModel>, paymentType: String?, isFair: Boolean)
    /**
     * page defaults to null here and in the other cart add and remove methods; Kotlin applies
     * interface defaults at each call, and overriding implementations cannot redeclare them.
     */
    fun reportCartAddProduct(addedProduct: ProductReportAddToCartData, source: OfferSource?, page: ReportPage? = null)
    /**
     * List variant of reportCartAddProduct, taking several add-to-cart entries in one call.
     */
    fun reportCartAddProducts(addedProducts: List<ProductReportAddToCartData>, source: OfferSource?, page: ReportPage? = null)
    fun reportCartRemoveProduct(removedProduct: ProductReportRemoveFromCartData, source: OfferSource?, page: ReportPage? = null)
    fun reportCartRemoveProducts(removedProducts: List<ProductReportRemoveFromCartData>, source: OfferSource?, page: ReportPage? = null)
    fun reportViewCart(products: List<OffersModel>, isFair: Boolean)
    fun cartClearAll(offer: List<OffersModel>, isFair: Boolean)
    fun reportOrderButtonClick()
    fun reportOrderFromFailureDialog()
    fun reportSmallCartClick()
    fun reportCancelCartClick()
    /**
     * The impression position is a nullable Long, while reportEcommerceProductClick requires a
     * non-null Long.
     */
    fun reportEcommerceProductImpression(wareId: String?, position: Long?, source: OfferSource?)
    fun reportProductDetailsView(offerModel: OffersModel, offerSource: OfferSource?)
    fun reportEcommerceProductClick(wareId: String?, position: Long, offerSource: OfferSource?)
}
