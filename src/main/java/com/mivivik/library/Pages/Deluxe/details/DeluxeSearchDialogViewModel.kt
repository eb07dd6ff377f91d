/*
 * Holds the state of a suggestion search dialog as LiveData: each query change updates text, and
 * queries of three or more characters fetch up to ten suggestions off the main thread while
 * progress tracks the request, with only the newest request kept alive.
 */
package com.mivivik.library.Pages.Deluxe.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivivik.library.DataSources.models.rest.SuggesterResponse
import com.mivivik.library.Rest.Rest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class DeluxeSearchDialogViewModel : ViewModel() {

    val progress = MutableLiveData<Boolean>()
    val text = MutableLiveData<String>()
    val suggestions = MutableLiveData<List<SuggesterResponse.SuggestEntry>>()

    private var dispose = CompositeDisposable()

    fun attach() {

    }

    fun detach() {

    }

    fun onQueryChanged(text: String) {
        this.text.value = text
        // Suggestions are only requested once the query has at least 3 characters
        when (text.length) {
            0 -> {
                // clear() cancels the pending request but keeps the composite usable.
                dispose.clear()
                progress.postValue(false)
                suggestions.postValue(listOf())
            }

            in 3..Int.MAX_VALUE -> {
                getSuggestions(text)
            }
        }
    }

    private fun getSuggestions(str: String) {
        // Disposing cancels the previous request so stale results never post; a disposed composite
        // would dispose anything added to it later, so it is replaced.
        dispose.dispose()
        dispose = CompositeDisposable()
        Rest.apiOnline().getSuggestionsRx(str, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    progress.postValue(true)
                }
                .doAfterTerminate {
                    progress.postValue(false)
                }
                .doOnSuccess {
                    // A null entry list leaves the previous suggestions shown.
                    it.suggestEntries?.let {
                        suggestions.postValue(it)
                    }
                }.subscribe({

                }, {
                    it.printStackTrace()
                }).addTo(dispose)
    }

    override fun onCleared() {
        super.onCleared()
        dispose.dispose()
    }
}
