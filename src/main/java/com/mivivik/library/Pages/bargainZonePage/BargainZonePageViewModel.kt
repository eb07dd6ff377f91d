/*
 * Fetches the occasion list and the news together on the IO scheduler and merges them into one
 * list of boxes. Occasions come first, sorted by order, and one news box is appended only if it
 * has items. The progress flag is raised on subscribe. The finished list and the lowered flag are
 * posted only from the callback of the last-order refresh. Every subscription goes into one
 * CompositeDisposable, which is disposed in onCleared.
 */
package com.mivivik.library.Pages.bargainZonePage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivivik.library.DataSources.models.rest.bargainZone.BargainNews
import com.mivivik.library.DataSources.models.rest.bargainZone.BoxType
import com.mivivik.library.DataSources.models.rest.bargainZone.OccasionListResponseItem
import com.mivivik.library.Modules.Offer.LastOrderRepository
import com.mivivik.library.R
import com.mivivik.library.Rest.model.bargain_zone.BargainZoneBox
import com.mivivik.library.str
import com.inverce.mod.core.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers

class BargainZonePageViewModel: ViewModel() {

    var bargainZoneBoxes = MutableLiveData<List<BargainZoneBox>>()
    var progress = MutableLiveData(true)
    val disposable = CompositeDisposable()

    fun getApiData(){
        // zipWith waits for both requests and pairs their results. An error from either one ends
        // the chain in the error callback, so neither list is shown.
        BargainZoneRepository.getOccasionList().zipWith(BargainZoneRepository.getOccasionNews())
            .subscribeOn(Schedulers.io())
            .map {
                // For example, three occasions plus news with two readable items give four boxes,
                // with the news box last.
                val map = mapOccasionNews(it.second)
                if (map.items?.isNotEmpty() == true) {
                    mapStartData(it.first) + map
                }
                else
                    mapStartData(it.first)
                   }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progress.postValue(true) }
            .subscribe({ list ->
                LastOrderRepository().refreshLastOrder {
                    progress.postValue(false)
                    bargainZoneBoxes.postValue(list)
                }
            }, {
                progress.postValue(false)
                Log.e("Bargain", "Request error $it")
            })
            .addTo(disposable)
    }

    private fun mapOccasionNews(bargainNews: List<BargainNews>?): BargainZoneBox{
        val name = str (R.string.bargain_read_most_often)
        // Keeps news that has a title or a lead; a null list becomes empty, so no news box is
        // added.
        val items = bargainNews?.filter { it.title != null || it.lead != null } ?: emptyList()
        // Uses a fixed id and the local news icon, since news has no server-provided box.
        return BargainZoneBox(id = 9999, imageUrl = null, type = BoxType.NEWS, title = name,
                              items = items).apply {
            this.imageDrawable = R.drawable.ic_news
        }
    }

    private fun mapStartData(data: List<OccasionListResponseItem>?): List<BargainZoneBox> {
        val bargain = mutableListOf<BargainZoneBox>()
        // sortedBy places null orders before every numbered one.
        data?.sortedBy { it.order }?.forEach {
            // Only promotion products are converted through the repository. Coupon and fast-packet
            // boxes keep their server lists, and any other type gets an empty list, which the page
            // then filters out.
            val items : List<Any>? = when(it.type){
                BoxType.PROMOTION -> BargainZoneRepository.mapItemsToDbProducts(it.products)
                BoxType.COUPON -> it.coupons
                BoxType.FAST_PACKETS -> it.promotions
                else ->emptyList()
            }
            // A missing id becomes 0.
            bargain.add(BargainZoneBox(id = it.id ?: 0, imageUrl = it.icon,
                                       title = it.name, items = items, type = it.type))
        }
        return bargain
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any request still in flight when the view model is cleared.
        disposable?.dispose()
    }
}
