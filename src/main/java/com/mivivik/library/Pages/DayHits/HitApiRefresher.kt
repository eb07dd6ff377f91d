/*
 * Starts a background refresh of hit data only when the repository has hit promotion ids; the id
 * overloads also require one given id to be among them.
 */
package com.mivivik.library.Pages.DayHits

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object HitApiRefresher {

    private var disposable : Disposable? = null

    private fun refreshApiHitsRequest(){
        // The result of the request is ignored.
        disposable = DayHitsRepository.refreshApiHits()
            .subscribeOn(Schedulers.io())
            .subscribe { _, _ ->  }
    }

    fun refreshApiHits(id: String?) {
        // A null id does nothing.
        id ?: return
        refreshApiHits(listOf(id))
    }

    fun refreshApiHits() {
        if (DayHitsRepository.hitPromotionIds.isNotEmpty()) {
            refreshApiHitsRequest()
        }
    }

    fun refreshApiHits(ids: List<String>) {
        if (DayHitsRepository.hitPromotionIds.any { it in ids }) {
            refreshApiHitsRequest()
        }
    }

}
