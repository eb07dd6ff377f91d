/*
 * Predicate that matches a queued entry whose key equals the given ware id; the paired Single is
 * not looked at.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.models.rest.basket.BasketValueCartValue

import io.reactivex.Single

internal class ItemMatcher(private val ware: String) : Function1<Pair<String, Single<BasketValueCartValue>>, Boolean> {
    override fun invoke(it: Pair<String, Single<BasketValueCartValue>>) = it.first == ware
}
