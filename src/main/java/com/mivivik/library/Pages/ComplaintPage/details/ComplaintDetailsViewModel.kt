/*
 * Loads one complaint's header and positions from the online REST API, and downloads a position's
 * attachment zip packages, publishing everything through LiveData. complaintId must be set before
 * fetchFromApi, because an unset id is sent as an empty string. Each request runs on the io
 * scheduler and raises its own progress flag, which progress combines through liveDataLogicOR.
 * Every subscription is added to one CompositeDisposable, which onCleared disposes.
 */
package com.mivivik.library.Pages.ComplaintPage.details

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivivik.library.liveDataLogicOR
import com.mivivik.library.Pages.ComplaintPage.WriteFileService
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.complaint.ComplaintDetailsHeader
import com.mivivik.library.Rest.model.complaint.ComplaintDetailsPosition
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

class ComplaintDetailsViewModel : ViewModel() {
    private var dispose = CompositeDisposable()

    var complaintId = MutableLiveData<String>()

    private val progressDetails = MutableLiveData<Boolean>()
    private val progressHeader = MutableLiveData<Boolean>()
    private val progressAttachment = MutableLiveData<Boolean>()
    val progress = liveDataLogicOR(listOf(progressDetails, progressHeader, progressAttachment))
    val header = MutableLiveData<ComplaintDetailsHeader>()
    val items = MutableLiveData<List<ComplaintDetailsPosition>>()

    /**
     * Both attachment downloads report here. On success it holds the saved file's Uri and the name
     * it was saved under, and on failure it holds the error.
     */
    val fileResponse = MutableLiveData<Result<ResponseFileName>>()

    /**
     * Starts the header and positions requests side by side. Each one posts only on success and
     * only logs errors, so header and items keep their earlier values when a request fails.
     */
    fun fetchFromApi() {
        Rest.apiOnline()
                .getComplaintDetailsHeader(complaintId.value ?: "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { progressHeader.postValue(true) }
                .doAfterTerminate { progressHeader.postValue(false) }
                .subscribe({
                    header.postValue(it)
                }, {
                    Log.e("TTTT", "tt" + it.message)
                })
                .addTo(dispose)

        Rest.apiOnline()
                .getComplaintDetailsPositions(complaintId.value ?: "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { progressDetails.postValue(true) }
                .doAfterTerminate { progressDetails.postValue(false) }
                .subscribe({
                    // Null entries are dropped from the list, but a null list is still posted as
                    // null.
                    items.postValue(it?.filterNotNull())
                }, {
                    Log.e("TTTT", "tt" + it.message)
                })
                .addTo(dispose)
    }

    /**
     * For wareId 7 and attachment id 12, the package is saved as complaint_attachment_12_7.zip. A
     * null id appears as "null" in that name but is sent to the API as an empty string. The fixed
     * argument "2" is passed along with the ids.
     */
    fun fetchCentralAssortmentAttachments(position: ComplaintDetailsPosition) {
        val fileName = "complaint_attachment_${position.centralWarehouseAttachmentId}_${position.wareId}.zip"
        Rest.apiOnline()
                .getAttachmentPackage(position.centralWarehouseAttachmentId
                        ?: "", position.wareId ?: "", "2")
                .flatMap { saveFileToDownloads(it, fileName) }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { progressAttachment.postValue(true) }
                .doAfterTerminate { progressAttachment.postValue(false) }
                .map{ it }
                .subscribe({
                    fileResponse.postValue(Result.success(ResponseFileName(it, fileName)))
                }, {
                    fileResponse.postValue(Result.failure(it))
                    Log.e("TTTT", "tt" + it.message)
                })
                .addTo(dispose)
    }

    /**
     * Follows the same flow as fetchCentralAssortmentAttachments, but uses freshAttachmentId and
     * the fresh package endpoint, which takes no third argument.
     */
    fun fetchAttachments(position: ComplaintDetailsPosition) {
        val fileName = "complaint_attachment_${position.freshAttachmentId}_${position.wareId}.zip"
        Rest.apiOnline()
                .getFreshAttachmentPackage(position.freshAttachmentId
                        ?: "", position.wareId ?: "")
                .flatMap { saveFileToDownloads(it, fileName) }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { progressAttachment.postValue(true) }
                .doAfterTerminate { progressAttachment.postValue(false) }
                .map{ it }
                .subscribe({
                    fileResponse.postValue(Result.success(ResponseFileName(it, fileName)))
                }, {
                    fileResponse.postValue(Result.failure(it))
                    Log.e("TTTT", "tt" + it.message)
                })
                .addTo(dispose)
    }

    /**
     * Called inside flatMap, so the body is written to disk on the io thread before being wrapped.
     * A null name becomes a single space.
     */
    private fun saveFileToDownloads(it: ResponseBody, name: String?): Single<Uri> {
        return Single.just(WriteFileService().writeResponseBodyToDisk(it, name
                ?: " ", IM.context()) {})
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later, so a new one replaces
     * it.
     */
    override fun onCleared() {
        dispose.dispose()
        dispose = CompositeDisposable()
        super.onCleared()
    }
}
