/*
 * Backs a sale list screen in which changes to the phrase and to the filters both call
 * showResults, which loads elements asynchronously into elements; refreshing and
 * refreshingPending, locked on the view model, keep one load running and fold requests made
 * meanwhile into one rerun.
 */
package com.mivivik.library.Modules.VerticalList.saleList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivivik.library.Modules.VerticalList.saleList.filters.PhraseFilter
import com.mivivik.library.Modules.VerticalList.saleList.filters.SaleFilters

class SaleListViewModel(
    val params: SaleVerticalListParams
) : ViewModel() {

    val minLength = 3

    val filter = SaleFilters(params)

    val elements = MutableLiveData<List<Any>>()

    val phrase = MutableLiveData<String>()

    var refreshing = false
    var refreshingPending = false

    private var phraseImplPrev: String = params.phrase ?: ""

    private var phraseImpl: String = params.phrase ?: ""

    init {
        phrase.observeForever {
            // Only a value differing from phraseImplPrev reloads; phraseImplPrev then takes the
            // old phraseImpl, not the new value.
            if (it != phraseImplPrev) {
                phraseImplPrev = phraseImpl
                phraseImpl = it ?: ""

                onPhraseChanged()
            }
        }

        // Stored selections are applied before the first load, so the initial results include
        // them.
        SaleFilterStorage.applySelectionStoredSaleFilters(filter)

        filter.allFilters.filterIsInstance<PhraseFilter>().firstOrNull()?.apply {
            phrase = params.phrase
        }

        // The callback receives the change as a function; running it before showResults lets the
        // load see the updated filters.
        filter.onFiltersChanged = {
            it()

            showResults()
        }

        showResults()
    }

    fun showResults() {
        synchronized(this) {
            // A refresh is already running; repeat it once it finishes
            if (refreshing) {
                refreshingPending = true

                return
            }

            refreshing = true
        }

        filter.elementsAsync {
            elements.postValue(it.takeIf { it.isNotEmpty() } ?: listOf())

            val runAgain: Boolean = synchronized(this) {
                refreshing = false

                if (refreshingPending) {
                    refreshingPending = false

                    true
                } else false
            }

            if (runAgain) {
                showResults()
            }
        }
    }

    fun acceptSuggestion(query: String) {
        // Queries shorter than minLength post an empty phrase, so "ab" clears the search.
        phraseImpl = query.takeIf { it.length >= minLength } ?: ""
        phrase.postValue(phraseImpl)
    }

    private fun onPhraseChanged() {
        filter.allFilters.filterIsInstance<PhraseFilter>().firstOrNull()?.apply {
            phrase = phraseImpl
        }

        showResults()
    }
}
