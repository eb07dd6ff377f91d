/*
 * Loads one inbox entry for a details view. getAlert or getMessage fetches the whole list from
 * InboxRepository on an IO thread and posts the first item with a matching id to message. progress
 * is true from subscribe until the Single ends, whether it succeeds or fails. Both calls write the
 * shared dispose field, so a later call replaces the earlier handle.
 */
package com.mivivik.library.Pages.Inbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivivik.library.Pages.Inbox.model.BaseMessage

import com.inverce.mod.core.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InboxDetailsViewModel : ViewModel() {
    var message = MutableLiveData<BaseMessage>()
    val progress = MutableLiveData<Boolean>()
    var repository = InboxRepository()
    var dispose: Disposable? = null

    fun getAlert(id: Int) {
        GlobalScope.launch {
            dispose = repository.getAlerts()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { progress.postValue(true) }
                    .doAfterTerminate { progress.postValue(false) }
                    .subscribe({
                        // Posts null when no item has the id; for example, asking for id 7 when
                        // the ids are 1 to 5.
                        message.postValue(it.firstOrNull { alert -> alert.id == id })
                    }, {
                        // A failure is only logged, and message keeps its previous value.
                        Log.e("Inbox Alert Details", it?.message ?: "")
                    })
        }
    }

    fun getMessage(id: Int) {
        GlobalScope.launch {
            dispose = repository.getMessages()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { progress.postValue(true) }
                    .doAfterTerminate { progress.postValue(false) }
                    .subscribe({
                        message.postValue(it.firstOrNull { msg -> msg.id == id })
                    }, {
                        Log.e("Inbox Alert Details", it?.message ?: "")
                    })
        }
    }

    override fun onCleared() {
        // Disposes only the most recent subscription.
        dispose?.dispose()
        super.onCleared()
    }
}
