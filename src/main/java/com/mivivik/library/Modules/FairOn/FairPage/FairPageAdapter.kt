/*
 * Turns a mixed list of fair-page items into RecyclerView rows: Element objects are told apart by
 * their ElementType and flags, while NewsPagination, HitsPaginationData and plain String items are
 * told apart by their class. Each matcher is registered with a holder factory and a layout, and
 * more specific matchers are registered ahead of broader ones. The factory lambdas read the
 * callback properties when a holder is created, so the host must set them before rows are built.
 * Offer rows are bound through two shared offer adapters, whose budget callbacks re-notify every
 * offer row. Every list mutation copies data, edits the copy, reassigns it and then sends a
 * matching range notification.
 */
package com.mivivik.library.Modules.FairOn.FairPage

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.R
import com.mivivik.library.getStr
import com.mivivik.library.margin
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.ButtonTextVH
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.ButtonVH
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.HeaderVH
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.TimerVH
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.banners.BannersVH
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.buttons_icons.ButtonIconsVH
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.fair_hits.HitsPaginationData
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.fair_hits.HitsPaginationVH
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.image_grid.ImageGridVH
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.NewsDetailsInformation
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.NewsPagination
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.NewsPaginationVH
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.NewsVH
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news_details.NewsDetailsVH
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Offer.normal.OfferAdapter
import com.mivivik.library.Pages.ChemistryShelfPage.OfferAdapterWithBudgetCallback2
import com.mivivik.library.Rest.model.fair.Element
import com.mivivik.library.Rest.model.fair.ElementType
import com.mivivik.library.Utility.UI
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.inverce.mod.core.Log
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

/**
 * Also serves a sticky-headers library through getAdapterData, which exposes the same data list
 * the rows are built from.
 */
class FairPageAdapter : MultiRecyclerAdapter<Any>(), StickyHeaderHandler {
    var fragment: Fragment? = null
    /**
     * Set in onAttachedToRecyclerView and handed to the news holders when they are created.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Used only as binders for OFFERS rows: this one handles regular offers, and fairOfferAdapter
     * handles fair-sale offers.
     */
    val offerAdapter = OfferAdapterWithBudgetCallback2<ViewOffersModel>()
    val fairOfferAdapter = OfferAdapterWithBudgetCallback2<ViewFairSaleOffer>()
    var requestAdapterPosition: (Int, Int) -> Unit = { _, _ -> }

    /**
     * Read once, when a NewsDetailsVH is created, so changing it later does not reach holders that
     * already exist.
     */
    var sectionTitle: String = ""
    var onHitsPaginationClick: (HitsPaginationData, Int, Int, Int) -> Unit = { _, _, _, _ -> }
    var onBuyNowClick: (Element) -> Unit = { }
    var onViewClick: (type: String?, params: String?, title: String?, isOffers: Boolean?, newsDetails: NewsDetailsInformation?) -> Unit = { _, _, _, _, _ -> }
    var onCountDownFinish: (position: Int?) -> Unit = { _ ->}

    init {
        // HEADER_NO_BOTTOM_MARGIN items also act as anchors: insertNewPageOfProducts puts new
        // product pages right after the one whose id matches.
        register({ it.isElementType(ElementType.HEADER) || it.isElementType(ElementType.HEADER_NO_BOTTOM_MARGIN)}, { HeaderVH(it, onViewClick) }, R.layout.page_fair_header)
        register({ it.isElementType(ElementType.DESCRIPTION) }, { DescriptionVH(it, onViewClick, false) }, R.layout.page_fair_description)
        register({ it.isElementType(ElementType.TITLE) }, { DescriptionVH(it, onViewClick, true) }, R.layout.page_fair_description)
        // TABLE elements pass isElementTypeTableOr for any type, so they are laid out like
        // buttons. FIXED_BUTTON satisfies this matcher and the next one, and this one is listed
        // first.
        register({
            ((it.isElementTypeTableOr(ElementType.BUTTON) && it is Element && it.isButtonWithBg() && it.isButtonStretch())
                    || (it.isElementType(ElementType.FIXED_BUTTON)))
        }, { ButtonVH(it, onViewClick) }, R.layout.page_fair_button_match)
        register({
            ((it.isElementTypeTableOr(ElementType.BUTTON) && it is Element && it.isButtonWithBg())
                    || (it.isElementType(ElementType.FIXED_BUTTON)))
        }, { ButtonVH(it, onViewClick) }, R.layout.page_fair_button)
        // Buttons without a background get the text-only layout, whether or not they stretch.
        register({
            ((it.isElementTypeTableOr(ElementType.BUTTON) && it is Element && !it.isButtonWithBg()))
        }, { ButtonTextVH(it, onViewClick) }, R.layout.page_fair_button_text)
        register({ it.isElementType(ElementType.BANNERS) }, { BannersVH(it, onViewClick) }, R.layout.page_fair_banners)
        register({ it.isElementType(ElementType.TIMER) }, { TimerVH(it, onCountDownFinish) }, R.layout.page_fair_timer)
        register({ it.isElementType(ElementType.IMAGE_GRID) }, { ImageGridVH(it, onViewClick) }, R.layout.page_fair_image_grid)
        register({ it.isElementType(ElementType.BUTTON_ICON) }, { ButtonIconsVH(it, onViewClick, fragment) }, R.layout.page_fair_buttons)

        // EXCEL elements follow the same rule as buttons: stretched with a background gets the
        // match layout, and every other EXCEL gets the plain button layout.
        register({
            (it.isElementType(ElementType.EXCEL) && it is Element && it.isButtonWithBg() && it.isButtonStretch())
        }, { ButtonVH(it, onViewClick) }, R.layout.page_fair_button_match)
        register({
            (it.isElementType(ElementType.EXCEL))
        }, { ButtonVH(it, onViewClick) }, R.layout.page_fair_button)

        // data.size is read when the holder is created, so the holder sees the item count at that
        // moment, not later counts.
        register({ it.isElementType(ElementType.NEWS) }, { NewsVH(it, onViewClick, fragment, requestAdapterPosition, data.size, this, recyclerView) }, R.layout.page_fair_news)
        register({ it is NewsPagination }, { NewsPaginationVH(it, onViewClick, fragment, this, recyclerView) }, R.layout.page_fair_news_pagination)
        register({ it is HitsPaginationData }, { HitsPaginationVH(it, onHitsPaginationClick) }, R.layout.page_fair_news_pagination)
        register({ it.isElementType(ElementType.NEWS_DETAILS) }, { NewsDetailsVH(it, onViewClick, sectionTitle) }, R.layout.page_fair_news_details)
        // Uses the binder form of register, so each bind goes through bindProduct instead of
        // through the holder itself.
        register({ it.isElementType(ElementType.OFFERS)  }, this::bindProduct, { OfferAdapter.ViewHolder(it) }, R.layout.view_product_with_divider)
        // The row's text comes from a string resource; the String item's own content is not shown.
        register({ it is String }, this::bindNoItem, ::VH, R.layout.page_deluxe_list_no_items)
        // Fallback for any item not matched above
        register({ true }, { HeaderVH(it, onViewClick) }, R.layout.page_fair_header)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * A partial update sent with a payload to a news or news-pagination row goes to that holder's
     * own three-argument bind with the cast item. Full binds, and every other holder, go to the
     * base adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        when {
            holder is NewsVH && payloads.isNotEmpty() -> holder.onBindViewHolder(getItem(position) as Element, position, payloads)
            holder is NewsPaginationVH && payloads.isNotEmpty() -> holder.onBindViewHolder(getItem(position) as NewsPagination, position, payloads)
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Only horizontal margins are applied. The click listener and the budget callbacks are
     * reassigned on every bind.
     */
    private fun bindProduct(vh: OfferAdapter.ViewHolder, item: Element, position: Int) {
        vh.itemView?.margin(item.marginLeftDp, 0f, item.marginRightDp, 0f)
        Log.e("TTTTT", "bind offer $position")
        // The fair flag chooses both the adapter and the field: offerFair for fair rows, offer for
        // the rest. If the chosen field is null, no product data is bound.
        if (item.data?.fairOffer == true) {
            fairOfferAdapter.setFair(true)
            fairOfferAdapter.source = OfferSource.FAIR_DAY_HITS
            item.offerFair?.let {
                fairOfferAdapter.onBindProduct(vh, position, it, null, false, true);
            }
        } else {
            item.offer?.let {
                offerAdapter.source = OfferSource.FAIR_DAY_HITS
                offerAdapter.onBindProduct(vh, position, it, null, false, true)
            }
        }
        UI.visible(vh.buyNowWrapper, (item.data?.buyNow == true))
        vh.buyNow.setOnClickListener {
            onBuyNowClick(item)
        }
        // The separator shows only when the next item is also an OFFERS element. For example, with
        // offers at 4, 5 and 6, rows 4 and 5 show it and row 6 hides it. The last row gets null
        // from getOrNull and hides it too.
        val separatorVisible = data.getOrNull(position + 1)?.isElementType(ElementType.OFFERS) == true
        UI.visible(vh.itemView.findViewById<View>(R.id.separator), separatorVisible)

        // Any budget change on either adapter re-notifies every offer row, not just the row that
        // was bound.
        offerAdapter.onBudgetCallback = {
            refreshOffers()
        }
        fairOfferAdapter.onBudgetCallback = {
            refreshOffers()
        }
    }

    private fun bindNoItem(vh: VH?, any: Any?, i: Int) {
        vh?.itemView?.findViewById<TextView>(R.id.deluxe_no_data)?.text = R.string.deluxe_no_data.getStr()
    }

    /**
     * Returns false for null and for anything that is not an Element.
     */
    private fun Any?.isElementType(type: ElementType) = this is Element && this.type == type
    /**
     * A TABLE element counts as a match for whatever type is asked for.
     */
    private fun Any?.isElementTypeTableOr(type: ElementType) = isElementType(ElementType.TABLE) || isElementType(type)

    /**
     * An out-of-range position makes ArrayList.removeAt throw before any notification is sent.
     */
    fun remove(position: Int) {
        val list = ArrayList(data)
        list.removeAt(position)
        data = list
        notifyItemRemoved(position)
    }
    /**
     * Everything between the first and the last matching OFFERS item is removed, whatever its
     * type. For example, matches at 3 and 5 remove 3, 4 and 5, then notifyItemRangeRemoved(3, 3)
     * is sent.
     */
    fun removeProductsWithIds(d: Double) {
        val startIndex = data.indexOfFirst { it.isElementType(ElementType.OFFERS) && (it as? Element)?.id == d }
        val endIndex = data.indexOfLast { it.isElementType(ElementType.OFFERS) && (it as? Element)?.id == d }

        if (startIndex != -1 && endIndex != -1) {
            val list = ArrayList(data)
            list.subList(startIndex, endIndex + 1).clear()
            data = list
            notifyItemRangeRemoved(startIndex, endIndex - startIndex + 1)
        }
    }

    /**
     * If no header matches, indexOfFirst returns -1: insertion happens at index 0, baseElement is
     * null and every model becomes a regular offer. Each page goes directly after the header,
     * above pages inserted earlier. For example, a header at 2 and five products fill indices 3 to
     * 7 and send notifyItemRangeInserted(3, 5).
     */
    fun <T> insertNewPageOfProducts(paginationData: HitsPaginationData, productsForPage: List<T>)
            where T : OffersModel, T : OffersExtra {
        val indexOfHeaderHits = data.indexOfFirst {
            it.isElementType(ElementType.HEADER_NO_BOTTOM_MARGIN) && (it as? Element)?.id == paginationData.hitsId
        }
        val baseElement = data.getOrNull(indexOfHeaderHits) as? Element
        val list = ArrayList(this.data)
        list.addAll(indexOfHeaderHits + 1, productsForPage.map { model: T ->
            val isFair = baseElement?.data?.fairOffer == true
            if (isFair) {
                // The fair branch passes one more argument, so the model goes into a different
                // constructor slot. The as? cast gives null if the model is not of that type.
                Element(baseElement?.data, null, ElementType.OFFERS, paginationData.hitsId, null, null, null, null, null, model as? ViewFairSaleOffer)
            } else {
                Element(baseElement?.data, null, ElementType.OFFERS, paginationData.hitsId, null, null, null, null, model as? ViewOffersModel)
            }
        })
        data = list
        notifyItemRangeInserted(indexOfHeaderHits + 1, productsForPage.size)
    }

    /**
     * Cancels timers and pauses news before recycling, so a reused holder does not keep ticking
     * for its old item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? TimerVH)?.timer?.cancel()
        (holder as? BannersVH)?.timer?.cancel()
        (holder as? NewsVH)?.onPause()
        super.onViewRecycled(holder)
    }

    override fun getAdapterData(): List<*> = data

    /**
     * setMargins applies all four margins, unlike bindProduct, which applies only the horizontal
     * ones.
     */
    open class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setMargins(view: View, item: Element){
            view.margin(item.marginLeftDp, item.marginTopDp, item.marginRightDp, item.marginBottomDp)
        }
    }

    /**
     * Sends one notifyItemChanged for each OFFERS index, not one range.
     */
    fun refreshOffers() {
        data.forEachIndexed { index, any ->
            if (any.isElementType(ElementType.OFFERS)) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Returns -1 when nothing matches. The cast to Element runs only after isElementType has
     * confirmed the type.
     */
    fun getPositionOfPagination(paginationData: HitsPaginationData) =
            data.indexOfFirst {
                it.isElementType(ElementType.PAGINATION_HITS) && (it as Element).id == paginationData.hitsId
            }
}
