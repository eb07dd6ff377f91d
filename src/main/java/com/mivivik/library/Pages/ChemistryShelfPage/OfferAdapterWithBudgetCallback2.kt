/*
 * Generic offer adapter for any type that is both OffersModel and OffersExtra. Each bound row
 * passes its price, budget icons and counter views to BudgetService, along with false and the
 * offer. The service's callback goes to onBudgetCallback, which callers can replace.
 */
package com.mivivik.library.Pages.ChemistryShelfPage

import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Modules.Offer.normal.OfferAdapter
import com.mivivik.library.Pages.BasketPage.services.BudgetService

class OfferAdapterWithBudgetCallback2<T> : OfferAdapter<T>(null, null) where T : OffersModel, T : OffersExtra {

    var onBudgetCallback: (() -> Unit) = {}

    override fun bindBudget(holder: ViewHolder, offer: T) {
        BudgetService.bindBudget(
                holder.productPrice,
                holder.productBudgetIcons,
                holder.productCounterView,
                false,
                offer,
                { onBudgetCallback?.invoke() }
        )
    }
}
