/*
 * Holds the coupon search state for a screen. fetchOnlineResults runs the CouponsOnlineFilter
 * search and publishes the loading flag and the results as LiveData. The init block routes the
 * filter's list and filter-bar callbacks into this model's elements and its replaceable lambdas.
 * Only one search is tracked at a time: a new search, or onCleared, disposes the previous one.
 */
package com.mivivik.library.Modules.Coupons.filters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.Modules.Coupons.CouponsOnlineFilter
import com.mivivik.library.Utility.filtering.v2.utils.onLooper
import com.mivivik.library.subscribeUi

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CouponFilterViewModel : ViewModel() {

    val elements = MutableLiveData<List<Coupon>>()
    private val loading = MutableLiveData<Boolean>()
    fun isLoading(): MutableLiveData<Boolean> = loading

    val disposable = CompositeDisposable()
    var filters = CouponsOnlineFilter()
    private var task: Any? = null
    var refreshFilterBar : (filter: BaseFilter<out Any>, shouldUpdateReset: Boolean, query: String?) -> Unit = { _, _, _ -> }
    var clearFilterWithoutCategory : () -> Unit = {}

    /**
     * Disposes the previous search before storing the new value, so a stale result cannot
     * overwrite elements. Values that are not Disposable are stored without being disposed.
     */
    private fun setTask(value: Any?) {
        (task as? Disposable)?.dispose()
        task = value
    }

    fun fetchOnlineResults() {
        loading.postValue(true)
        setTask(
            filters.search().subscribeUi(success = {
                onLooper {
                    loading.postValue(false)
                    val elements = it.couponsResponse
                    filters.data = it
                    this.elements.postValue(if (elements.isNullOrEmpty()) emptyList() else elements)
                }
            }, failure = {
                loading.postValue(false)
                this.elements.postValue(emptyList())
            })
        )
    }

    fun setElementsList(list: List<Coupon>?) {
        elements.postValue(list.orEmpty())
    }

    init {
        // These lambdas look up the public lambdas only when they run, so a host can reassign
        // refreshFilterBar or clearFilterWithoutCategory after construction.
        filters.refreshCouponsList = {
            setElementsList(it)
        }
        filters.refreshFilterBar = { filter, shouldUpdateReset, query ->
            refreshFilterBar.invoke(filter, shouldUpdateReset, query)
        }
        filters.clearFilterWithoutCategory = {
            clearFilterWithoutCategory.invoke()
        }
    }

    override fun onCleared() {
        super.onCleared()
        setTask(null)
        disposable.dispose()
    }

}
