/*
 * Loads fair page data and publishes it through modulesData. The page URL comes from a valid
 * navigation URL, or from the repository for fair modules, or else from the module's own URL. The
 * page is then fetched on the io scheduler. Each call disposes the previous subscription, so only
 * the latest request delivers, and onCleared disposes it as well. A failure publishes an all-null
 * FairPageData and logs the message instead of keeping the old value.
 */
package com.mivivik.library.Modules.FairOn.FairPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivivik.library.AppConfig
import com.mivivik.library.Modules.FairOn.FairModuleData
import com.mivivik.library.Rest.model.fair.Element
import com.mivivik.library.Rest.model.fair.FairPageData
import com.inverce.mod.core.Log
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FairPageViewModel : ViewModel() {
    var dispose: Disposable? = null
    var repository: FairRepository = FairRepository()
    private val _modulesData: MutableLiveData<FairPageData> = MutableLiveData<FairPageData>()
    val modulesData: LiveData<FairPageData> = _modulesData

    fun getFairUrls(navUrl: String?, moduleData: FairModuleData?) {
        // For example, a blank navUrl with isFair false and a null moduleData url requests the
        // page for an empty string.
        val request = if (isValidNavUrl(navUrl)) Single.just(navUrl!!)
        else if (moduleData?.isFair == true) repository.getFairUrl()
        else Single.just(moduleData?.url ?: "")

        val pageRequest = request.flatMap { repository.getFairPage(it!!) }.subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
        // Disposing before resubscribing keeps a slower earlier response from overwriting a newer
        // one.
        dispose?.dispose()
        dispose = pageRequest.subscribe(
            {
                _modulesData.postValue(it)
            },
            { error ->
                _modulesData.postValue(FairPageData(null, null, null, null))
                Log.e("Fair", error.message + "")
            })
    }

    fun isValidNavUrl(navUrl: String?): Boolean {
        // Trimming only affects this check. Callers still hold the untrimmed URL.
        return !navUrl.isNullOrEmpty() && navUrl!!.trim().startsWith(AppConfig.SERVER_EHURT_MINE)
    }

    fun isFendedexUrlToAuth(navUrl: String?): Boolean {
        // A case-insensitive substring match on the trimmed URL.
        return !navUrl.isNullOrEmpty() && navUrl!!.trim().contains("fendedex", true)
    }

    fun isTimerExpired(item: Element): Boolean {
        return repository.isTimerExpired(item)
    }

    override fun onCleared() {
        dispose?.dispose()
        super.onCleared()
    }
}
