/*
 * Holds the state for a complaint's detail screen. It loads the complaint from the REST API,
 * downloads attachments into storage and posts new comments. Each request runs on the io
 * scheduler, delivers on the main thread, and is added to one CompositeDisposable that onCleared
 * releases. Each request sets its own progress flag, and progress joins those flags for the view.
 * complaintId must be set before fetching or sending, because both read its current value.
 */
package com.mivivik.library.Pages.ComplaintPage.details

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivivik.library.Pages.ComplaintPage.WriteFileService
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.complaint.Attachments
import com.mivivik.library.Rest.model.complaint.Comments
import com.mivivik.library.Rest.model.complaint.ComplaintDetailsHeader
import com.mivivik.library.Rest.model.complaint.ComplaintDetailsPosition
import com.mivivik.library.Rest.model.complaint.ComplaintOtherDetails
import com.mivivik.library.Rest.model.complaint.SendComment
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.mivivik.library.liveDataLogicOR
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class ComplaintOtherDetailsViewModel : ViewModel() {
    private var dispose = CompositeDisposable()

    /**
     * Read when each request starts; an unset value is sent as an empty string.
     */
    var complaintId = MutableLiveData<String>()
    private val progressFile = MutableLiveData<Boolean>()
    private val progressDetails = MutableLiveData<Boolean>()
    private val progressMessage = MutableLiveData<Boolean>()

    /**
     * Joins the separate request flags through liveDataLogicOR, so the view watches one value
     * rather than each flag.
     */
    val progress: LiveData<Boolean> = liveDataLogicOR(
        listOf(
            progressDetails,
            progressDetails,
            progressMessage,
            progressFile
        )
    )

    val header = MutableLiveData<ComplaintDetailsHeader>()
    val items = MutableLiveData<List<ComplaintDetailsPosition>>()
    val otherComplaint = MutableLiveData<ComplaintOtherDetails>()
    /**
     * Carries either the saved file's Uri with its attachment name, or the error from the download
     * or the save.
     */
    val fileResponse = MutableLiveData<Result<ResponseFileName>>()
    val sendMessageSuccess = MutableLiveData<Boolean>()

    fun fetchOtherComplaintDetails() {
        // On failure only a log entry is written, and otherComplaint keeps its earlier value.
        Rest.apiOnline().getComplaintOtherDetails(complaintId.value ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressDetails.postValue(true) }
            .doAfterTerminate { progressDetails.postValue(false) }
            .subscribe({
                otherComplaint.postValue(it)
            }, {
                Log.e( "Complaint", "fetch other complaint" + it.message)
            }).addTo(dispose)
    }

    fun getFile(attachments: Attachments?) {
        // A null attachment starts no download and posts nothing, not even a failure.
        attachments ?: return

        // The fixed prefix is prepended to downloadUrl, so for example a downloadUrl of "files/7"
        // requests "api/mobile/files/7".
        Rest.apiOnline().downloadFileWithDynamicUrlSync("api/mobile/" + attachments.downloadUrl)
            .flatMap {
                // Saving runs inside the chain, so subscribeOn puts the disk write on the io
                // scheduler too, and an exception thrown while writing reaches the error branch as
                // a failure result.
                saveFileToDownloads(it, attachments.name)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressFile.postValue(true) }
            .doAfterTerminate { progressFile.postValue(false) }
            .map { it }
            .subscribe({
                fileResponse.postValue(Result.success(ResponseFileName(it, attachments.name)))
            }, {
                fileResponse.postValue(Result.failure(it))
                Log.e( "Complaint", "getFile" + it.message)
            })
            .addTo(dispose)
    }

    private fun saveFileToDownloads(it: ResponseBody, name: String?): Single<Uri> {
        // The write happens at once, when flatMap calls this, and a null name is replaced by a
        // single space before writing.
        var write = WriteFileService().writeResponseBodyToDisk(it, name ?: " ", IM.context()) {}
        return Single.just(write)
    }

    fun sendMessage(text: String) {
        // The comment is shown before the server replies, and reposting the same object makes
        // observers redraw. If no complaint is loaded, nothing is added, yet the request is still
        // sent.
        otherComplaint.value?.comments?.add(Comments(Tools.Time.getNow(), User.USER_NICK.get(), text))
        otherComplaint.postValue(otherComplaint.value)
        val comment = SendComment(text, complaintId.value ?: "")
        Rest.apiOnline().sendComplaintComment(comment)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressMessage.postValue(true) }
            .doAfterTerminate { progressMessage.postValue(false) }
            .subscribe({
                sendMessageSuccess.postValue(it)
                // On success the details are reloaded from the server, so the list shown comes
                // from the server's reply.
                if (it)
                    fetchOtherComplaintDetails()
                else
                    removeMessage(text)
            }, {
                // A network error is handled like a rejected send: the comment that was shown
                // early is taken back.
                sendMessageSuccess.postValue(false)
                removeMessage(text)
            }).addTo(dispose)

    }

    private fun removeMessage(text: String) {
        // Matches by text alone, so every comment with the same message is removed, including
        // older ones.
        otherComplaint.value?.comments?.removeAll { it?.message == text }
        otherComplaint.postValue(otherComplaint.value)
    }


    override fun onCleared() {
        // A fresh CompositeDisposable lets any later call still register its subscription.
        dispose?.dispose()
        dispose = CompositeDisposable()

        super.onCleared()
    }
}
