/*
 * Binds a search list that mixes offers with suggestion rows, which are either plain strings or
 * suggester entries. Offer rows go to a shared OfferAdapter, which gets the recommendation and
 * source fields before each bind, then gets last-order data looked up in SearchResults. The host
 * sets the callbacks and fields, which are read whenever a row binds.
 */
package com.mivivik.library.Pages.SearchPage

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.AppConfigStore
import com.mivivik.library.BVH
import com.mivivik.library.DataSources.models.rest.SuggesterResponse
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.registerBinding
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Offer.normal.OfferAdapter
import com.mivivik.library.Modules.Offer.normal.OfferAdapter.ViewHolder
import com.mivivik.library.R
import com.mivivik.library.Rest.model.offer.OfferRecommendation
import com.mivivik.library.Rest.model.search_bar.SearchResults
import com.mivivik.library.databinding.ItemListSuggestionBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class SearchAdapter : MultiRecyclerAdapter<Any>() {
    companion object {
        const val NO_ITEMS = "no_items"
    }

    /**
     * Runs after each product row has been bound, with its position; by default it does nothing.
     */
    var itemBound: (position: Int) -> Unit = { }
    /**
     * Runs when a suggestion row is tapped; the category is an empty string, not null, when the
     * row has none.
     */
    var acceptSuggestion: (suggestion: String, categoryName: String?) -> Unit = { _, _ -> }

    val offerAdapter = OfferAdapter<ViewOffersModel>(null, null)

    init {
        val imagesHidden = AppConfigStore.IMAGE.get() == 0
        register( {it is ViewOffersModel && imagesHidden}, ::bindProduct, ::ViewHolder, R.layout.template_offer_list_item)
        register( {it is ViewOffersModel}, ::bindProduct, ::ViewHolder, R.layout.template_offer_list_item_no_image)

        // Strings and suggester entries share one row layout and one binder.
        registerBinding({ it is String }, ::bindSuggestion, ItemListSuggestionBinding::inflate)
        registerBinding({ it is SuggesterResponse.SuggestEntry }, ::bindSuggestion, ItemListSuggestionBinding::inflate)
    }

    fun bindProduct(vh: OfferAdapter.ViewHolder, item: ViewOffersModel, position: Int) {
        // This is null when no stored search result exists for the ware, and then no last-order
        // data is set.
        val ordered = SearchResults.findSearchResult(item.wareId)

        // The fields are copied on every bind, so a changed value shows from the next bound row.
        offerAdapter.setRecommendation4(recommendation4)
        offerAdapter.setRecommendation5(recommendation5)
        offerAdapter.source = offerSource
        offerAdapter.onBindProduct(vh, position,item,null, true, true)
        val order = ordered
        if (order != null) {
            offerAdapter.setOzDateAndOrder(OzFromSearch(order.lastOrder, order.lastOrderDays), vh)
        }
        // Fires only after the offer and its last-order data are set.
        itemBound(position)
    }

    fun bindSuggestion(vh: BVH<ItemListSuggestionBinding>, item: Any, position: Int) {
        val suggestion = when(item) {
            is String -> item
            is SuggesterResponse.SuggestEntry -> item.phrase
            else -> null } ?: ""

        val category = (item as? SuggesterResponse.SuggestEntry)?.categoryName ?: ""

        vh.bindings.suggestion.text = suggestion
        if (category.isNotEmpty()) {
            SpanUtils
                    .on(vh.bindings.suggestionCategory)
                    .normalText(R.string.in_category).space()
                    .boldText(category)
                    .done()
        } else {
            vh.bindings.suggestionCategory.text = ""
        }

        // The listener uses this row's own values and replaces any listener left from an earlier
        // bind.
        vh.itemView.setOnClickListener {
            acceptSuggestion(suggestion, category)
        }
    }

    var recommendation4: OfferRecommendation? = null
    var recommendation5: OfferRecommendation? = null
    var offerSource: OfferSource = OfferSource.SEARCH

    class Vh(view: View) : RecyclerView.ViewHolder(view)
}
