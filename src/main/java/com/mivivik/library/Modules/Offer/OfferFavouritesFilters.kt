/*
 * Offer filters with one extra inline filter that joins the favourites table onto the offer view.
 * A favourite row links to an offer when both its ware id and its contractor id equal those of the
 * offer.
 */
package com.mivivik.library.Modules.Offer

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.base.InlineFilter
import com.mivivik.library.Core.search_filters.base.JoinBy
import com.mivivik.library.DataSources.models.stored.FavouriteItem
import com.mivivik.library.DataSources.models.stored.FavouriteItem_Table
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.raizlabs.android.dbflow.sql.language.IConditional
import com.raizlabs.android.dbflow.sql.language.SQLOperator

class OfferFavouritesFilters : OfferFilters() {
    init {
        // The join uses the alias "F". Casting the view columns to IConditional selects the eq
        // overload that compares against another column, not a literal value. A favourite must
        // match on both ware and contractor, so the same ware from another contractor does not
        // match.
        plusAssign(InlineFilter<Any>(joined = {
            val join = JoinBy(FavouriteItem::class.java, "F", conditions = arrayOf<SQLOperator>(
                    FavouriteItem_Table.fWareId.eq(ViewOffersModel_ViewTable.wareId as IConditional),
                    FavouriteItem_Table.fContractorId.eq(ViewOffersModel_ViewTable.contractorId as IConditional))
            )
            listOf(join)
        }))
    }
}
