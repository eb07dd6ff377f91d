/*
 * Loads fair news for a tag list from FairRepository on an IO thread and exposes it as LiveData,
 * with one LiveData reused for each tag list and excluded element. A single progress flag is
 * shared by every request. Each subscription goes into dispose so that onCleared can cancel
 * whatever is still pending.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivivik.library.DataSources.models.stored.NewsElement
import com.mivivik.library.Modules.FairOn.FairPage.FairRepository

import com.inverce.mod.core.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

class FairNewsItemViewModel : ViewModel() {
    val repository = FairRepository()

    /**
     * Cache keyed by the comma-joined tags plus the id of the element filtered out, e.g. ["a","b"]
     * gives "a,b|<id>", so the same tag list and filtered element always get back the same LiveData.
     */
    val ldMap = ConcurrentHashMap<String, MutableLiveData<List<NewsElement>>>()

    var progress = MutableLiveData<Boolean>()
    val dispose = CompositeDisposable()

    /**
     * Every call starts a new request, even when the LiveData is already cached, so observers of a
     * cached key get the newest filtered list posted again. With a null element the key ends in
     * "|null".
     */
    fun getNews(tagsList: List<String>, newsElementToFilterOut: NewsElement?): LiveData<List<NewsElement>> {
        val tagsString = tagsList.joinToString(",")
        // A new entry starts as an empty list, which observers see until the first response
        // arrives or if the request fails.
        val ld = ldMap.getOrPut(
            key = "$tagsString|${newsElementToFilterOut?.id}",
            defaultValue = {
                MutableLiveData(listOf())
            })

        // progress is shared, so with overlapping requests the first one to finish sets it false
        // while the others are still running.
        val request = repository.getFairNews(tagsList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progress.postValue(true) }
            .doAfterTerminate { progress.postValue(false) }
        // Errors are only logged and leave the LiveData's last value unchanged.
        dispose.add(request.subscribe(
            { response ->
                ld.postValue(response.elementList.filter { newsElement ->
                    newsElement.id != newsElementToFilterOut?.id
                })
            }, { error ->
                Log.e("FairNewsItemViewModel", "${error.message}")
            }
        ))
        return ld
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every pending request but keeps the container usable.
        dispose.clear()
    }


}
