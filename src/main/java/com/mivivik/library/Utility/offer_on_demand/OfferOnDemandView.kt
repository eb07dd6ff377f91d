/*
 * A layout that shows or hides an offer banner according to an OfferOnDemandViewState. The
 * constructor inflates the binding and applies the current state. That state is still null then,
 * so the view starts hidden. The constructor also wires the no-offer holder's click to post
 * refreshCrmOffer on the event bus and starts the progress animation. Callers push states through
 * refreshState, which stores the state and reruns refresh. refresh and showHolderForState then set
 * the view's own visibility and pick which of its two children shows.
 */
package com.mivivik.library.Utility.offer_on_demand

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout

import com.mivivik.library.Events.InteractionListener
import com.mivivik.library.R
import com.mivivik.library.Rest.model.offer_on_demand.OfferOnDemandViewState
import com.mivivik.library.databinding.ViewOfferOnDemandBinding
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.Ui
import com.inverce.mod.events.Event

class OfferOnDemandView : ConstraintLayout {

    var state: OfferOnDemandViewState? = null
    val bindings: ViewOfferOnDemandBinding

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, set: AttributeSet?): this(context, set, 0)

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int): super(
        context,
        set,
        defStyleAttr
    ) {
        IM.enableInEditModeForView(this)
        // Inflated before refresh runs, because showHolderForState reads the child views from
        // bindings.
        bindings = ViewOfferOnDemandBinding.inflate(LayoutInflater.from(context), this, true)
        refresh()
        bindings.noOfferHolder.setOnClickListener { _ ->
            Event.Bus.post(InteractionListener::class.java).refreshCrmOffer()
        }
        val anim =
            AnimationUtils.loadAnimation(IM.context(), R.anim.round_progress_animation)
        bindings.offerProgress.startAnimation(anim)
    }

    @JvmOverloads
    fun refreshState(state: OfferOnDemandViewState?,
                     forceHide: Boolean = false
    ) {
        // Stored first because refresh and showHolderForState read the field, not the argument.
        this.state = state
        refresh()
    }

    private fun refresh() {
        Log.e("TTTTT", "refreshing OfferOnDemandView  ${state?.name}")
        state?.let {
            when (it) {
                OfferOnDemandViewState.OK -> {
                    Ui.visible(this, false)
                }
                OfferOnDemandViewState.NO_OFFER -> {
                    showHolderForState()
                }
                OfferOnDemandViewState.DURING_REFRESH -> {
                    showHolderForState()
                }
                // Nothing changes here, so the view keeps whatever visibility the previous state
                // left.
                OfferOnDemandViewState.REFRESH_FINISHED -> {
                }
            }
        } ?: run {
            Ui.visible(this, false)
        }
    }

    fun showHolderForState() {
        // The guard keeps any other state from touching visibility. Inside it exactly one child
        // shows: the progress for DURING_REFRESH, the holder for NO_OFFER.
        if (state == OfferOnDemandViewState.DURING_REFRESH || state == OfferOnDemandViewState.NO_OFFER) {
            Ui.visible(this, true)
            Ui.visible(bindings.noOfferHolderProgress, state == OfferOnDemandViewState.DURING_REFRESH)
            Ui.visible(bindings.noOfferHolder, state == OfferOnDemandViewState.NO_OFFER)
        }
    }
}
