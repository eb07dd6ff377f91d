/*
 * Exposes three offer requests as RxJava Singles, each made through a fresh Rest.apiOnline() call
 * and returned unscheduled, so callers choose threads and when to subscribe.
 */
package com.mivivik.library.Utility.offer_on_demand

import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.offer_on_demand.OfferOnDemand
import com.mivivik.library.Rest.model.offer_on_demand.OfferStatus

import io.reactivex.Single

object OfferOnDemandRepository {

    fun getOfferOnDemand(): Single<OfferOnDemand> {
        return Rest.apiOnline().getOfferOnDemand();
    }

    fun getOfferActualizationStatus(): Single<OfferStatus> {
        return Rest.apiOnline().checkActualizationOfferStatus();
    }

    fun getOfferStatus(): Single<OfferOnDemand> {
        return Rest.apiOnline().checkOfferStatus();
    }

}
