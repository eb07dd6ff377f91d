/*
 * Holds the planogram list and a loading flag as LiveData, and fetches the list once from
 * ShelfRepository when the view model is created.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.planogram

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivivik.library.DataSources.models.rest.chemistryShelf.Planogram
import com.mivivik.library.Pages.ChemistryShelfPage.ShelfRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlanogramViewModel: ViewModel() {
    var planograms = MutableLiveData<List<Planogram>>()
    var progress = MutableLiveData<Boolean>(true)

    init {
        getPlanogramsFromApi()
    }


    private fun getPlanogramsFromApi() {
        // Runs on the IO dispatcher, so each update uses postValue. Progress is set true before
        // the fetch and false after it.
        viewModelScope.launch(Dispatchers.IO) {
            setProgress(true)
            planograms.postValue(ShelfRepository.getAllPlanograms())
            setProgress(false)
        }
    }

    fun setProgress(value: Boolean) {
        progress.postValue(value)
    }
}
