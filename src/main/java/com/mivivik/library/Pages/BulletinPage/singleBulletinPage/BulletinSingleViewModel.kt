/*
 * Holds one bulletin's state and loads its pages and not-bought product ids from
 * BulletinRepository on an io thread, publishing them through LiveData. bulletinId must be set
 * before any fetch or title lookup; while it is -1 they return early. The Rx subscriptions are
 * kept in fields so that onCleared can dispose them.
 */
package com.mivivik.library.Pages.BulletinPage.singleBulletinPage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivivik.library.Pages.BulletinPage.BulletinRepository
import com.mivivik.library.Rest.model.bulletin.Bulletin
import com.mivivik.library.Rest.model.bulletin.BulletinPage
import com.mivivik.library.Rest.model.bulletin.Bulletin_Table
import com.inverce.mod.core.Log
import com.raizlabs.android.dbflow.sql.language.SQLite

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BulletinSingleViewModel : ViewModel() {

    var savedPage: Int = 0
    /**
     * -1 means no bulletin is chosen, and every method below that reads it returns early or
     * returns "" in that case.
     */
    var bulletinId: Int = -1

    val progress = MutableLiveData<Boolean>()
    val showBannerIds = MutableLiveData<List<String>>()
    val bulletinPages = MutableLiveData<List<BulletinPage>>()

    /**
     * Each fetch call overwrites its field, so onCleared disposes only the most recent
     * subscription of each kind.
     */
    var pagesDisposable: Disposable? = null
    var bannerDisposable: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        pagesDisposable?.dispose()
        bannerDisposable?.dispose()
    }

    fun getBulletinTitle(): String {
        if (bulletinId == -1) return ""
        // Reads the name from the local DBFlow Bulletin table; a missing row or a null name both
        // give "".
        return SQLite.select()
                .from(Bulletin::class.java)
                .where(Bulletin_Table.id.eq(bulletinId))
                .querySingle()?.name ?: ""
    }

    fun fetchPages() {
        if (bulletinId == -1) {
            return
        }
        // progress turns true on subscribe and false after either success or error. Pages are
        // sorted by pageNumber before posting, so pages 3,1,2 from the repository reach observers
        // as 1,2,3.
        pagesDisposable = BulletinRepository.getBulletinPages(bulletinId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progress.postValue(true) }
                .doAfterTerminate { progress.postValue(false) }
                .subscribe({ pages ->
                    bulletinPages.postValue(pages.sortedBy { it.pageNumber })
                }, { e ->
                    Log.e("Bulletin", e.message ?: "")
                })

    }

    fun fetchNotBoughtProducts() {
        if (bulletinId == -1) {
            return
        }
        // Errors are only logged, so showBannerIds keeps whatever value it last held.
        bannerDisposable = BulletinRepository.getBulletinNotBoughtProducts(bulletinId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ productIds ->
                    showBannerIds.postValue(productIds)
                }, { e ->
                    Log.e("Bulletin", e.message ?: "")
                })
    }
}
