/*
 * Loads the fast packets of one bargain zone box for a page and exposes them as LiveData.
 * getStartedData picks a request, runs it on the io scheduler, sets progress around it and, on
 * success, stores the icon and title and posts the items. onCleared disposes any pending
 * subscription.
 */
package com.mivivik.library.Pages.bargainZonePage.fastPackets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivivik.library.DataSources.models.rest.bargainZone.FastPacketPromotion
import com.mivivik.library.DataSources.models.rest.bargainZone.ItemsWithTitleAndIcon
import com.mivivik.library.Pages.bargainZonePage.BargainZoneRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class FastPacketListPageViewModel : ViewModel() {
  var items : MutableLiveData<List<FastPacketPromotion>>   = MutableLiveData()
  /**
   * Starts true so the page shows loading before getStartedData runs.
   */
  var progress : MutableLiveData<Boolean> = MutableLiveData(true)
  var iconFromServer : String? = null
  var titleFromServer : String? = null
  val  disposable =  CompositeDisposable()


  fun getStartedData(boxId : Int?){
    // A null boxId uses a default-constructed result instead of a repository call, so subscribers
    // still finish and progress still turns false.
    val request: Single<ItemsWithTitleAndIcon<FastPacketPromotion>> = if(boxId == null) Single.just(ItemsWithTitleAndIcon()) else BargainZoneRepository.getOccasionFastPackets(boxId.toInt())
    val single = request
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe {
        progress.postValue(true)
      }
      .doAfterTerminate {
        progress.postValue(false)
      }
    // errors are ignored; progress is cleared by doAfterTerminate
    single
      .subscribe({
        iconFromServer = it.icon
        titleFromServer = it.title
        items.postValue(it.items)
      } ,{}
      ).addTo(disposable)
  }
  override fun onCleared() {
    super.onCleared()
    disposable.dispose()
  }


}
