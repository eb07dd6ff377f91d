/*
 * Loads banners off the main thread, keeps the unfiltered list and publishes through banners only
 * the entries that remote config allows. The fragment calls loadBanners to fetch, and
 * refreshBannersAfterRemoteCfg to refilter the stored list without fetching again.
 */
package com.mivivik.library.Modules.Office.bonusBanner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivivik.library.DataSources.models.rest.DeluxeBanner
import com.mivivik.library.Pages.bargainZonePage.BargainZoneRepository
import com.mivivik.library.remoteConfig.RemoteConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class OfficeBannersViewModel : ViewModel() {
    var banners: MutableLiveData<List<DeluxeBanner>> = MutableLiveData()
    val disposable = CompositeDisposable()
    private var bannersBeforeFiltering : List<DeluxeBanner> = emptyList()

    /**
     * Fetches on the io scheduler and receives on the main thread. The error handler is empty, so
     * a failed fetch leaves banners unchanged.
     */
    fun loadBanners() {
        BargainZoneRepository.getBanners()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                bannersBeforeFiltering = it
                banners.postValue(filterBannersRemoteCfg())
            },
            {
            })
            .addTo(disposable)
    }

    fun refreshBannersAfterRemoteCfg() {
        val new = filterBannersRemoteCfg()
        // Posts only when the filtered list differs from the one currently shown.
        if(new != banners.value.orEmpty()){
            banners.postValue(new)
        }
    }

    override fun onCleared() {
        // Disposes a fetch that is still running, so its result is never posted.
        disposable.clear()
        super.onCleared()
    }

    /**
     * Keeps every banner except those in slot MH4, which stay only while
     * RemoteConfig.bannerVisibility is true.
     */
    private fun filterBannersRemoteCfg() : List<DeluxeBanner> = bannersBeforeFiltering.filter {
        (it.slot != "MH4" || RemoteConfig.bannerVisibility)
    }
}
