/*
 * Downloads one bulletin page's SVG on the IO scheduler and publishes it, along with a busy flag,
 * through LiveData for the fragment. The subscription is disposed when the ViewModel is cleared.
 */
package com.mivivik.library.Pages.BulletinPage.singleWebView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivivik.library.Pages.BulletinPage.BulletinRepository
import com.inverce.mod.core.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BulletinSingleWebViewViewModel : ViewModel() {

    val progress = MutableLiveData<Boolean>()
    val svgString = MutableLiveData<String>()

    var dispose: Disposable? = null

    fun getFile(fileUrl: String) {
        dispose = BulletinRepository.downloadBulletinPageSvg(fileUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progress.postValue(true) }
            .doAfterTerminate { progress.postValue(false) }
            .subscribe({
                svgString.postValue(it)
            }, {
                // Failures are only logged, so svgString keeps its previous value.
                Log.e("Bulletin", it.message ?: "")
            })
    }

    override fun onCleared() {
        super.onCleared()
        dispose?.dispose()
    }
}
