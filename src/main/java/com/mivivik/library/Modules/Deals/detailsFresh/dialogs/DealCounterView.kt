/*
 * Quantity counter for deal positions, built on ProductCounterView. bindDealPromotion copies
 * limits and units from a DealPosition2 and seeds the quantity from a map keyed by uniqueId,
 * falling back to the ordered amount. Count changes go to the caller's callback and, when enabled,
 * to the event bus.
 */
package com.mivivik.library.Modules.Deals.detailsFresh.dialogs

import android.content.Context
import android.util.AttributeSet
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterListener
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView
import com.mivivik.library.Rest.model.deal.DealPosition2
import com.inverce.mod.events.Event

open class DealCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductCounterView(context, attrs, defStyleAttr){

    var isOPA : Boolean = false

    fun bindDealPromotion(
        deal: DealPosition2,
        countMap: MutableMap<String, Double>,
        onCountChanged: (newPieces: Double) -> Unit = {}
    ) {
        min = deal.minNotNull
        // A max of 0 means no upper limit.
        max = if (deal.maxNotNull == 0.0) Double.MAX_VALUE  else deal.maxNotNull
        isOPA = deal.isOPAMeasurementUnit
        piecesForPackage = deal.packageAmountNotNull
        piecesForSign = deal.saleUnit
        useKilogramsAsUnitInstead = deal.isAlternativeMeasurementUnit
        // A stored count takes precedence over the ordered amount; for example, a stored 3.0 with
        // an ordered 5.0 yields 3.0.
        currentPieces = when{
            countMap[deal.uniqueId] != null -> countMap[deal.uniqueId]!!
            else -> deal.dOrderedAmountNotNull
        }
        // Written back, so the map holds an entry for this deal after every bind.
        countMap[deal.uniqueId] = currentPieces
        wareId = deal.wareId
        setListener { _, newPieces, oldPieces ->
            onCountChanged(newPieces)
            // The callback always runs, but the bus event is posted only when shouldNotify is set.
            if (shouldNotify)
                Event.Bus.post(ProductCounterListener::class.java).countChanged(this, currentPieces, oldPieces)
        }
        refreshState()
    }
}
