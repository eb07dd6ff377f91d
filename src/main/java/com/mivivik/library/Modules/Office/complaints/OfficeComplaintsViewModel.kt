/*
 * Reads up to four LastComplaint rows from the local SQLite database and publishes them through
 * LiveData for the fragment to render.
 */
package com.mivivik.library.Modules.Office.complaints

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivivik.library.DataSources.models.rest.LastComplaint
import com.raizlabs.android.dbflow.sql.language.SQLite
import kotlinx.coroutines.launch

class OfficeComplaintsViewModel: ViewModel() {
    val complaints = MutableLiveData<List<LastComplaint>>()

    fun getComplaints() {
        viewModelScope.launch {
            // postValue hands the list to observers on the main thread; with no ordering clause,
            // the database decides which four rows come back.
            complaints.postValue(
                SQLite.select()
                    .from(LastComplaint::class.java)
                    .limit(4)
                    .queryList()
            )
        }
    }
}
