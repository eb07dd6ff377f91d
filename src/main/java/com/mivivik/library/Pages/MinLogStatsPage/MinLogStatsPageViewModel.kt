/*
 * Loads the items on creation: the stored copy is posted at once from a background thread.
 */
package com.mivivik.library.Pages.MinLogStatsPage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivivik.library.Rest.model.MinLogItem
import com.mivivik.library.onBg

class MinLogStatsPageViewModel : ViewModel() {

    var items = MutableLiveData<List<MinLogItem>>()

    init {
        fetchData()
    }

    private fun fetchData() {
        onBg {
            items.postValue(MinLogRepository.getMinLogDb())
        }
        // After the fetch's callback runs, the stored copy is read again and reposted.
        MinLogRepository.getMinLog {
            onBg {
                items.postValue(MinLogRepository.getMinLogDb())
            }
        }
    }
}
