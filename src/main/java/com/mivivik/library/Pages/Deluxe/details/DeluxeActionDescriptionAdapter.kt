/*
 * Feeds a recycler list that mixes header rows, a "no items" placeholder and offer rows. Three row
 * kinds are registered in init. When setData is given new data, it records where the first offer
 * sits. bindItem uses that index to report offer-relative positions to the load-more requester.
 * The placeholder text depends on which filters were active, and one variant has a link that calls
 * the search-in-all-categories listener.
 */
package com.mivivik.library.Pages.Deluxe.details

import android.text.style.ClickableSpan
import android.view.View
import com.mivivik.library.BVH
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.Deluxe.details.offer.OfferViewHolder
import com.mivivik.library.Pages.Deluxe.details.utils.LoadMoreRequester
import com.mivivik.library.R
import com.mivivik.library.Rest.model.deluxe.DeluxeNoItems
import com.mivivik.library.Utility.offerOnDemand.registerOfferOnDemand
import com.mivivik.library.databinding.PageDeluxeNoItemsBinding
import com.mivivik.library.getStr
import com.mivivik.library.registerBinding
import com.mivivik.library.str
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class DeluxeActionDescriptionAdapter: MultiRecyclerAdapter<Any>() {
    /**
     * Adapter position of the first OffersModel. It is 0 when there is none, because -1 is
     * clamped.
     */
    var firstNonHeaderIndex = 0
    var requester: LoadMoreRequester? = null
    var onSearchInAllCategoriesListener: View.OnClickListener? = null
    var offerSource: OfferSource = OfferSource.PROMOTION_BONUS_WINDOW

    init {
        registerBinding(
            { it is DeluxeNoItems },
            this::bindNoItems,
            PageDeluxeNoItemsBinding::inflate
        )
        registerOfferOnDemand()
        // This predicate accepts any item, so it is registered after the placeholder and on-demand
        // bindings.
        register(
            { true },
            this::bindItem,
            ::OfferViewHolder,
            R.layout.page_deluxe_offer_item
        )
    }

    override fun setData(items: List<Any>?, useDiffUtil: Boolean) {
        super.setData(items, useDiffUtil)
        // If items is null, the index falls back to 0.
        val notHeaderIndex = items?.indexOfFirst { d -> d is OffersModel }
        firstNonHeaderIndex = maxOf(0, notHeaderIndex ?: 0)
    }

    private fun bindNoItems(vh: BVH<PageDeluxeNoItemsBinding>, model: DeluxeNoItems, position: Int) {
        // There are three cases: search plus category gives a message with a clickable link,
        // search alone gives a bolded query, and anything else gives the plain no-data string.
        when {
            model.category?.isNotEmpty() == true && model.search?.isNotEmpty() == true -> {
                SpanUtils.on(vh.bindings.deluxeNoData)
                    .normalText(R.string.deluxe_no_data_search_cat_part1).space()
                    .boldText(model.search).normalText(R.string.deluxe_no_data_search_cat_part2).space()
                    .boldText(model.category).enter().enter()
                    .normalText(str(R.string.deluxe_no_data_search_cat_part3, model.search!!)).space()
                    .clickableText(R.string.deluxe_no_data_search_cat_part4, R.color.ek_base_color, object: ClickableSpan() {
                        override fun onClick(view: View) {
                            onSearchInAllCategoriesListener?.onClick(view)
                        }

                    })
                    .done()
            }
            model.search?.isNotEmpty() == true -> {
                SpanUtils.on(vh.bindings.deluxeNoData)
                    .normalText(R.string.deluxe_no_data_search_part1)
                    .boldText(model.search)
                    .normalText(R.string.deluxe_no_data_search_part2)
                    .done()
            }
            else -> {
                vh.bindings.deluxeNoData.text = getStr(R.string.deluxe_no_data)
            }
        }
    }

    private fun bindItem(vh: OfferViewHolder, offer: OffersModel, position: Int) {
        // With two header rows, position 5 reports element 3. Positions before the first offer
        // report 0.
        requester?.elementDisplayed(maxOf(0, position - firstNonHeaderIndex))
        vh.bindItem(offer, offer as? OffersExtra, position, offerSource)
    }

}
