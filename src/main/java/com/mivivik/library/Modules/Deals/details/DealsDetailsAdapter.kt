/*
 * A RecyclerView adapter that shows deal positions, a product-count header and a no-data message,
 * choosing the row type from each item's class. Deal rows show an optional image, name, a small
 * key-value list, prices and a quantity counter. Counter changes go into the caller-owned countMap
 * and then to onUpdateListener, but only when the count actually differs. isFresh switches between
 * two price layouts and two label sets. isDeclared and the callbacks are read at bind time, so
 * they must be set before rows bind or the rows must be rebound.
 */
package com.mivivik.library.Modules.Deals.details

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.AppConfigStore
import com.mivivik.library.BVH
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.Modules.Deals.detailsFresh.dialogs.DealCounterView
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Modules.Fresh.details.header.LabelValueItemDeal
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.ComplaintPage.ComplaintErrorDialog
import com.mivivik.library.Pages.ComplaintPage.details.header.NonScrollableLinearLayoutManager
import com.mivivik.library.Pages.ComplaintPage.details.productAdapter.ComplaintKeyValueAdapter
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.deal.DealPosition2
import com.mivivik.library.Utility.ProductPriceWrapper
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.offerOnDemand.registerOfferOnDemand
import com.mivivik.library.databinding.ItemDealsDetailsCountBinding
import com.mivivik.library.databinding.PageFreshListNoItemsBinding
import com.mivivik.library.getStr
import com.mivivik.library.registerBinding
import com.mivivik.library.str
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.verification.Conditions
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter
import java.text.DecimalFormat
import java.util.Locale

/**
 * countMap is shared with the caller and keyed by DealPosition2.uniqueId; it is passed to each
 * counter and written whenever a counter reports a new value.
 */
class DealsDetailsAdapter(
    val countMap: MutableMap<String, Double>,
    val isFresh: Boolean = false
) : MultiRecyclerAdapter<Any>() {

    /**
     * When true, each bound counter gets basket editing disabled; rows already on screen keep
     * their old state until rebound.
     */
    var isDeclared = false
    var onMaxExceededCallback : OnMaxExceededCallback? = null

    /**
     * Called after countMap already holds the new count; the default does nothing.
     */
    var onUpdateListener: (DealPosition2, Double) -> Unit = { _, _ -> }


    /**
     * Prints at most two fraction digits and drops trailing zeros, using the default locale's
     * separator: 3.0 gives "3", 2.5 gives "2.5", 1.256 gives "1.26".
     */
    private val df = DecimalFormat("##.##")

    init {
        // Read once here, so every deal row of this adapter uses the same layout; the two
        // predicates below never both match.
        val listImages = AppConfigStore.IMAGE.get() == 0

        register( {  it is DealPosition2 && listImages  }, ::bindDealPosition, ::DealVH, R.layout.item_deals_details_element_image)
        register( {  it is DealPosition2 && !listImages }, ::bindDealPosition, ::DealVH, R.layout.item_deals_details_element)
        // Int items become the count header and String items become the no-data message.
        registerBinding({ it is Int }, ::bindCount, ItemDealsDetailsCountBinding::inflate)
        registerBinding({ it is String }, ::bindNoData, PageFreshListNoItemsBinding::inflate)

        registerOfferOnDemand()
    }


    /**
     * Binds one deal row: image, texts, key-value list, prices, counter, separator, top-deal frame
     * and click handlers.
     */
    private fun bindDealPosition(vh: DealVH, e: DealPosition2, pos: Int) {
        if (AppConfigStore.IMAGE.get() == 0) {
            val url = e.imageUrl
            val image = vh.image
            // The image view is nullable because only the image layout has it; without a URL the
            // placeholder drawable is shown.
            if (!Conditions.nullOrEmpty(url) && image != null) {
                Glide.with(IM.context()).load(Rest.makeUrl(url)).apply(RequestOptions().placeholder(R.drawable.no_image).fitCenter().dontAnimate()).into(image)
            } else image?.setImageResource(R.drawable.no_image)
        }
        vh.name.text = e.name
        // Null package values print as "0" rather than failing.
        val dealsPack = df.format(e.dealPackage ?: 0.0)
        val packAmount = df.format(e.packageAmount ?: 0.0)

        val declaredAmount = LabelValueItemDeal(
            R.string.declared_amount,
            IM.context().getString(R.string.min_max_amount, df.format(e.minimalCount ?: 0.0), df.format(e.maximalCount ?: 0.0))
        )
        val averageStandardPackage = LabelValueItemDeal(
            R.string.pack_style,
            IM.context().getString(R.string.package_style, dealsPack, packAmount, e.unit?.lowercase(Locale.getDefault()))
        )
        val amountInDealsApp = LabelValueItemDeal(
            R.string.deals_app_amount,
            e.acceptedAmount?.let { df.format(it) } ?: ""
        )

        val adapter = ComplaintKeyValueAdapter()
        var list: List<LabelValueItemDeal>

        // Fresh mode shows three plain rows and fills the four fresh price fields, treating null
        // prices as 0.0.
        if (isFresh) {
            vh.greenPriceVisibility(false)
            vh.freshPriceVisibility(true)

            declaredAmount.boldValue = false
            averageStandardPackage.boldValue = false
            amountInDealsApp.boldValue = false

            list = listOf(declaredAmount, averageStandardPackage, amountInDealsApp)

            vh.nettoPrice.text = Tools.asPrice(e.price ?: 0.0)
            vh.bruttoPrice.text = Tools.asPrice(e.priceBrutto ?: 0.0)
            vh.nettoValue.text = Tools.asPrice(e.value ?: 0.0)
            vh.bruttoValue.text = Tools.asPrice(e.valueBrutto ?: 0.0)
        } else {
            // Standard mode adds the order number and the gross price as bold rows, five rows in
            // all.
            vh.greenPriceVisibility(true)
            vh.freshPriceVisibility(false)

            val orderNumber = LabelValueItemDeal(R.string.order_number_deals, e.zamNagId ?: "", boldValue = true)
            val bruttoPriceOneLine =  LabelValueItemDeal(R.string.brutto_price_one_line_uppercase, Tools.asPrice(e.priceBrutto ?: 0.0),boldValue = true)
            list  = listOf(declaredAmount, orderNumber, averageStandardPackage, amountInDealsApp, bruttoPriceOneLine)
        }

        // Rows whose visible flag is false are dropped; a new inner adapter is built on every
        // bind.
        adapter.setData(list.filter { it.visible })

        vh.dealsDetailsKeyValue?.apply {
            // The inner list sits inside a row, so it uses a layout manager that does not scroll.
            layoutManager = NonScrollableLinearLayoutManager(context)
            this.adapter = adapter
        }

        // The index shows wareId with its leading zeros removed.
        vh.index.text = IM.context().getString(R.string.index_string, Tools.deleteLeadingZeroes(e.wareId))

        with(vh.productPriceView) {
            setBlockChangePriceType(true)
            bindDealPriceWithoutChangingOriginalPriceColor(e)
        }

        // The lambda skips unchanged counts. For example, with 2.0 stored, a report of 2.0 does
        // nothing, while 3.0 stores 3.0 and then calls onUpdateListener(e, 3.0).
        vh.counter.bindDealPromotion(e, countMap) { new ->
            val key = e.uniqueId
            if (countMap[key] != null && countMap[key] == new) {
                Log.v("Deals", "On count change, same count, not updating")
                return@bindDealPromotion
            }
            countMap.put(key, new)
            onUpdateListener(e, new)
        }
        // Forwards the counter's max-exceeded event; nothing happens if no callback is set.
        vh.counter.setOnMaxExceededCallback {
            onMaxExceededCallback?.onMax()
        }
        vh.counter.setEnabledBasketEdit(!isDeclared)

        // The following item counts only if it is a DealPosition2 and pos+1 is below
        // itemCount, so the last adapter position can be taken as the following deal.
        val next: DealPosition2? = if (pos+1 < itemCount && getItem(pos+1) is DealPosition2) {
            getItem(pos + 1) as? DealPosition2
        } else null


        // No separator above a following top deal, nor under a top deal itself
        if (next != null && next.top == true) UI.visible(vh.separator, false, true)
        else UI.visible(vh.separator, e.top != true, true)

        // A null top flag counts as not top.
        UI.visible(vh.topDealFrame, e.top == true)

        // Both click areas lead to the same navigation, using the adapter position captured at
        // bind time.
        vh.forNavigationClick?.setOnClickListener {
            navigateToProduct(e.wareId ?: "", pos)
        }

        vh.forNavigationClickTexts?.setOnClickListener {
            navigateToProduct(e.wareId ?: "", pos)
        }
    }

    /**
     * Shows or hides the standard price views, which productPriceView also binds.
     */
    private fun DealVH.greenPriceVisibility(visible: Boolean) {
        UI.visible(dealsDetailsPrice, visible)
        UI.visible(itemListBasketPageNetto, visible)
    }

    /**
     * Shows or hides all four fresh label/value pairs together.
     */
    private fun DealVH.freshPriceVisibility(visible: Boolean) {
        UI.visible(freshNettoPriceTextView, visible)
        UI.visible(freshNettoPriceValue, visible)

        UI.visible(freshBruttoPriceTextView, visible)
        UI.visible(freshBruttoPriceValue, visible)

        UI.visible(freshNettoValueTextView, visible)
        UI.visible(freshNettoValue, visible)

        UI.visible(freshBruttoValueTextView, visible)
        UI.visible(freshBruttoValue, visible)
    }

    private fun navigateToProduct(wareId: String, pos: Int) {
        // Opens the product page only when OffersModel knows the wareId and then reports the click
        // with its list position. Otherwise an error dialog is shown.
        if (OffersModel.findByOfferModel(wareId) != null) {
            NavigationRequest.toPage(SpecialPage.ProductPage).addParam("caller_sid", wareId).go()
            Tools.reporter.reportEcommerceProductClick(wareId, pos.toLong(), OfferSource.DEALS)
        } else ComplaintErrorDialog.showErrorInfoDialog("", R.string.product_not_available_in_offer)
    }


    private fun bindCount(vh: BVH<ItemDealsDetailsCountBinding>, e: Int, pos: Int) {
        // Fills the header text with the count carried by the Int item.
        vh.bindings.dealsCount.text = str(R.string.deal_product_list, e)
    }

    /**
     * Sets the same callback as the property but returns the adapter, so calls can be chained.
     */
    fun setOnMaxExceededCallback_2(onMaxExceededCallback: OnMaxExceededCallback?): DealsDetailsAdapter {
        this.onMaxExceededCallback = onMaxExceededCallback
        return this
    }


    private fun bindNoData(vh: BVH<PageFreshListNoItemsBinding>, e: String, pos: Int) {
        val frameNothingToShowBinding = vh.bindings.freshNoData
        // An empty string shows the generic message. Otherwise the text is built from three parts
        // with e inserted in bold in the middle.
        if (e.isEmpty()) {
            frameNothingToShowBinding.text = getStr(R.string.no_data_to_display)
        } else {
            SpanUtils.on(frameNothingToShowBinding)
                .normalText(R.string.no_data_to_display_phrase_part_1)
                .space()
                .boldText(str(R.string.no_data_to_display_phrase_part_2, e))
                .space()
                .normalText(R.string.no_data_to_display_phrase_part_3)
                .done()
        }
    }


    companion object {
        /**
         * Creates a fresh-mode adapter with its own empty count map.
         */
        fun dealsFreshDetailsAdapter() = DealsDetailsAdapter(mutableMapOf(), true)
    }

    /**
     * Looks up its views once per holder. Views typed non-null must exist in both deal layouts, or
     * construction throws; nullable ones may be missing from one layout.
     */
    inner class DealVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val name: TextView = itemView.findViewById(R.id.item_deal_deatils_name)
        val index: TextView = itemView.findViewById(R.id.index_deal_details)
        val image: ImageView? = itemView.findViewById(R.id.image_deals)
        val counter: DealCounterView = itemView.findViewById(R.id.product_counter_view)
        /**
         * Wraps the same two views that greenPriceVisibility hides in fresh mode.
         */
        val productPriceView = ProductPriceWrapper(
            itemView.findViewById(R.id.deals_details_price),
            itemView.findViewById(R.id.item_list_basket_page_netto)
        )
        val topDealFrame: ImageView? = itemView.findViewById(R.id.top_deal_frame)
        val separator: View? = itemView.findViewById(R.id.view5)
        val forNavigationClick: View? = itemView.findViewById(R.id.view_image_for_click)
        val forNavigationClickTexts: View? = itemView.findViewById(R.id.view_product_texts)

        /**
         * These fresh price fields are declared non-null, so both deal layouts must contain these
         * ids even when standard mode hides them.
         */
        val nettoPrice: TextView = itemView.findViewById(R.id.fresh_netto_price_value)
        val bruttoPrice: TextView = itemView.findViewById(R.id.fresh_brutto_price_value)
        val nettoValue: TextView = itemView.findViewById(R.id.fresh_netto_value)
        val bruttoValue: TextView = itemView.findViewById(R.id.fresh_brutto_value)

        val dealsDetailsPrice: View? =  itemView.findViewById(R.id.deals_details_price)
        val itemListBasketPageNetto: View? = itemView.findViewById(R.id.item_list_basket_page_netto)
        val freshNettoPriceTextView: View? = itemView.findViewById(R.id.fresh_netto_price_text_view)
        val freshNettoPriceValue: View? = itemView.findViewById(R.id.fresh_netto_price_value)
        val freshBruttoPriceTextView: View? = itemView.findViewById(R.id.fresh_brutto_price_text_view)
        val freshBruttoPriceValue: View? = itemView.findViewById(R.id.fresh_brutto_price_value)
        val freshNettoValueTextView: View? = itemView.findViewById(R.id.fresh_netto_value_text_view)
        val freshNettoValue: View? = itemView.findViewById(R.id.fresh_netto_value)
        val freshBruttoValueTextView: View? = itemView.findViewById(R.id.fresh_brutto_value_text_view)
        val freshBruttoValue: View? = itemView.findViewById(R.id.fresh_brutto_value)

        val dealsDetailsKeyValue: RecyclerView? = itemView.findViewById(R.id.deals_details_key_value)
    }
}
