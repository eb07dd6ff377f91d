/*
 * Registers the offer-on-demand row with a MultiRecyclerAdapter, passing registerBinding a type
 * check for OfferOnDemandViewState, the holder's bind method and constructor, and the binding's
 * inflate function.
 */
package com.mivivik.library.Utility.offerOnDemand

import com.mivivik.library.registerBinding
import com.mivivik.library.Rest.model.offer_on_demand.OfferOnDemandViewState
import com.mivivik.library.databinding.ViewOfferOnDemandVhBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

fun MultiRecyclerAdapter<Any>.registerOfferOnDemand() =
    registerBinding({ it is OfferOnDemandViewState }, OfferOnDemandVH::bind, ::OfferOnDemandVH, ViewOfferOnDemandVhBinding::inflate)
