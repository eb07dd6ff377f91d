/*
 * Fills an offer-on-demand row by handing the whole OfferOnDemandViewState to the view's
 * refreshState, first switching the view's height to wrap content when the item asks for it.
 */
package com.mivivik.library.Utility.offerOnDemand

import android.view.View
import android.view.ViewGroup
import com.mivivik.library.BVH
import com.mivivik.library.Rest.model.offer_on_demand.OfferOnDemandViewState
import com.mivivik.library.databinding.ViewOfferOnDemandVhBinding

class OfferOnDemandVH(itemView: View, bindings: ViewOfferOnDemandVhBinding) :
    BVH<ViewOfferOnDemandVhBinding>(itemView, bindings) {

    fun bind(item: OfferOnDemandViewState, position: Int) {
        val bindings = this.bindings

        // When wrapCover is false the view's existing height is left as it is, and a null
        // layoutParams skips the height change.
        if(item.wrapCover) {
            bindings.offerOnDemandView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bindings.offerOnDemandView.invalidate()
        }

        bindings.offerOnDemandView.refreshState(item)
    }

}
