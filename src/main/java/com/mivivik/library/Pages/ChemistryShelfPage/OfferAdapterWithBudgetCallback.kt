/*
 * Offer list adapter whose budget binding hands each row's price, budget icons and counter views
 * to BudgetService, with false and the offer. The callback from BudgetService goes to
 * onBudgetCallback, which does nothing until a caller replaces it.
 */
package com.mivivik.library.Pages.ChemistryShelfPage

import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.Modules.Offer.normal.OfferAdapter
import com.mivivik.library.Pages.BasketPage.services.BudgetService

class OfferAdapterWithBudgetCallback : OfferAdapter<ViewOffersModel>(null, null) {

    var onBudgetCallback: (() -> Unit) = {}

    override fun bindBudget(holder: ViewHolder, offer: ViewOffersModel) {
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
