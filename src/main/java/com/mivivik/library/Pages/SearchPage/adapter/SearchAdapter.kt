/*
 * Search-result list built on the offer adapter: rows are tagged with the search source, and each
 * row can also show last-order details looked up by its wareId. The setData overloads store the
 * browser mode and the optional map, then delegate to the base setData, so the map must be in
 * place before rows bind. addData rebuilds the whole list rather than inserting.
 */
package com.mivivik.library.Pages.SearchPage.adapter

import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Offer.normal.OfferAdapter
import com.mivivik.library.Pages.SearchPage.OzFromSearch
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.inverce.mod.core.IM

import java.util.ArrayList

class SearchAdapter : OfferAdapter<ViewOffersModel>(null, null),
        ISearchAdapter {
    override fun setData(offersModelList: List<ViewOffersModel>, browserModeFlag: Int) {
        this.browserModeFlag = browserModeFlag
        setData(offersModelList, true)
    }

    /**
     * The map is stored before delegating, so the rebind triggered downstream already sees it.
     */
    override fun setData(offersModelList: List<ViewOffersModel>, browserModeFlag: Int, ozFromSearchMap: Map<String, OzFromSearch>) {
        this.ozFromSearchMap = ozFromSearchMap
        setData(offersModelList, browserModeFlag)
    }

    override fun <T: ViewOffersModel> addData(offersModelList: List<T>, browserModeFlag: Int) {
        this.browserModeFlag = browserModeFlag
        // The existing items are copied and the new ones appended, and the combined list replaces
        // the whole dataset.
        val newList = ArrayList<ViewOffersModel>()
        newList.addAll(items)
        newList.addAll(offersModelList)
        setData(newList, true)
    }

    var ozFromSearchMap: Map<String, OzFromSearch>? = null
    private var browserModeFlag: Int = 0

    init {
        source = OfferSource.SEARCH
        allowScrollListening = false
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val wareId = getItem(position).wareId

        // A ware with no entry in the map gets nothing beyond the base binding.
        ozFromSearchMap?.get(wareId)?.let {
            // Missing days count as 0, so they show the "today" text, and negative days show no
            // date. For example, null gives the today string and 3 gives the plural form for 3.
            val ozDays: Int = it.days ?: 0
            val ozValue: String? = it.lastOrder

            if (ozDays >= 0) {
                UI.visible(holder.ozDate, true)
                if (ozDays == 0) {
                    holder.ozDate?.text = IM.resources().getString(R.string.oz_date_today)
                } else {
                    // ozDays both chooses the plural form and fills the format argument.
                    holder.ozDate?.text = IM.resources().getQuantityString(R.plurals.oz_date, ozDays, ozDays)
                    UI.visible(holder.ozDate, true)
                }
            }
            if (!ozValue.isNullOrEmpty()) {
                UI.visible(holder.ozQuantity, true)
                holder.ozQuantity?.text = IM.resources().getString(R.string.oz_quantity_text, ozValue)
            }
        }
    }

    /**
     * Every position returns the same flag, so all rows share one view type until the mode
     * changes.
     */
    override fun getItemViewType(position: Int): Int {
        return browserModeFlag
    }
}
